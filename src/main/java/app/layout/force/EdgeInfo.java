package app.layout.force;

/**
 * What the layout keeps about an edge.
 */
public interface EdgeInfo {
}
