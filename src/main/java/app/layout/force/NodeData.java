package app.layout.force;

import app.graph.Node;
import app.graph.NodeMap;

/**
 * The layout's record of one node: the centre and size of the node, the radius forces see, the
 * group it belongs to and its weight. A node pinned with value 1 is fixed.
 */
public class NodeData implements NodeInfo, NodeStyle {
    private final Node node;
    private final NodeMap weights;
    private final ForceAccumulatorImpl position = new ForceAccumulatorImpl();
    private double width;
    private double height;
    private double radius;
    private double pinnedValue;
    private boolean groupNode;
    private NodeData parent;
    private boolean inXField;
    private boolean inYField;

    /**
     * The weight of the node is the value the map holds for it.
     */
    NodeData(Node node, NodeMap weights) {
        this.node = node;
        this.weights = weights;
    }

    public Node getNode() {
        return node;
    }

    public Vector3 getPosition() {
        return position;
    }

    public double getX() {
        return position.getX();
    }

    public double getY() {
        return position.getY();
    }

    public double getZ() {
        return position.getZ();
    }

    public void setX(double x) {
        position.setX(x);
    }

    public void setY(double y) {
        position.setY(y);
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /**
     * Also sets the radius, to that of the circle around the box.
     */
    void setSize(double width, double height) {
        this.width = width;
        this.height = height;
        radius = Math.sqrt(width * width + height * height) / 2.0;
    }

    /**
     * Makes the node a square of twice the half size.
     */
    public void setHalfSize(double halfSize) {
        width = 2.0 * halfSize;
        height = 2.0 * halfSize;
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public double getUpperBound() {
        return getY() + height / 2.0;
    }

    public double getLowerBound() {
        return getY() - height / 2.0;
    }

    public double getPinnedValue() {
        return pinnedValue;
    }

    public void setPinnedValue(double pinnedValue) {
        this.pinnedValue = pinnedValue;
    }

    public boolean isFixed() {
        return pinnedValue == 1.0;
    }

    public boolean isGroupNode() {
        return groupNode;
    }

    public void setGroupNode(boolean groupNode) {
        this.groupNode = groupNode;
    }

    public NodeData getParent() {
        return parent;
    }

    public void setParent(NodeData parent) {
        this.parent = parent;
    }

    public double getWeight() {
        return weights.getDouble(node);
    }

    boolean isInXField() {
        return inXField;
    }

    void setInXField(boolean inXField) {
        this.inXField = inXField;
    }

    boolean isInYField() {
        return inYField;
    }

    void setInYField(boolean inYField) {
        this.inYField = inYField;
    }
}
