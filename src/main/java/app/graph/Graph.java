/*
 * Keeps nodes and edges in lists, plus out- and in-edge lists on each node, and after every change
 * sends a GraphEvent to each registered listener. Removing an element sets its graph field to
 * null, and reinserting sets it back. Cursors walk copies of the lists.
 */
package app.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A directed graph. Removed nodes and edges keep their ends and can be reinserted; every change
 * is told to the registered listeners.
 */
public class Graph {
  private final List<Node> nodes = new ArrayList<Node>();
  private final List<Edge> edges = new ArrayList<Edge>();
  private final Map<Object, DataProvider> dataProviders = new HashMap<Object, DataProvider>();
  private final List<GraphListener> listeners = new ArrayList<GraphListener>();

  public Node createNode() {
    Node node = new Node(this);
    nodes.add(node);
    fire(GraphEvent.NODE_CREATION, node);
    return node;
  }

  public Edge createEdge(Node source, Node target) {
    Edge edge = new Edge(this, source, target);
    link(edge);
    fire(GraphEvent.EDGE_CREATION, edge);
    return edge;
  }

  /**
   * Removes the node together with its edges.
   */
  public void removeNode(Node node) {
    // incidentEdges() returns a new list, so removeEdge can unlink edges during the loop.
    // Listeners hear of the edge removals before the node removal.
    for (Edge edge : node.incidentEdges()) {
      removeEdge(edge);
    }
    nodes.remove(node);
    // A null graph marks the node as removed; its edge lists are empty by now.
    node.graph = null;
    fire(GraphEvent.NODE_REMOVAL, node);
  }

  public void removeEdge(Edge edge) {
    edges.remove(edge);
    edge.source.outEdges.remove(edge);
    edge.target.inEdges.remove(edge);
    edge.graph = null;
    fire(GraphEvent.EDGE_REMOVAL, edge);
  }

  /**
   * Edges that went with the node are not relinked here; each needs reinsertEdge.
   */
  public void reinsertNode(Node node) {
    node.graph = this;
    nodes.add(node);
    fire(GraphEvent.NODE_REINSERTION, node);
  }

  /**
   * Both ends must be in the graph again.
   */
  public void reinsertEdge(Edge edge) {
    link(edge);
    fire(GraphEvent.EDGE_REINSERTION, edge);
  }

  /**
   * Used by both creation and reinsertion. A self-loop lands in both the out-list and the in-list
   * of its one node.
   */
  private void link(Edge edge) {
    edge.graph = this;
    edges.add(edge);
    edge.source.outEdges.add(edge);
    edge.target.inEdges.add(edge);
  }

  /**
   * The cursor walks a copy, so nodes added or removed while it is in use do not change what it
   * visits.
   */
  public NodeCursor nodes() {
    return new NodeCursor(new ArrayList<Node>(nodes));
  }

  public EdgeCursor edges() {
    return new EdgeCursor(new ArrayList<Edge>(edges));
  }

  public int nodeCount() {
    return nodes.size();
  }

  public int edgeCount() {
    return edges.size();
  }

  public NodeMap createNodeMap() {
    return new NodeMap();
  }

  public void addDataProvider(Object key, DataProvider provider) {
    dataProviders.put(key, provider);
  }

  public DataProvider getDataProvider(Object key) {
    return dataProviders.get(key);
  }

  public void addGraphListener(GraphListener listener) {
    listeners.add(listener);
  }

  private void fire(int type, Object data) {
    GraphEvent event = new GraphEvent(type, data);
    // Iterating a copy lets a listener register listeners during an event; those hear only later
    // events.
    for (GraphListener listener : new ArrayList<GraphListener>(listeners)) {
      listener.onGraphEvent(event);
    }
  }
}
