package app.layout.force;

/**
 * What the phases of a layout write about a node.
 */
interface NodeStyle {
    void setGroupNode(boolean groupNode);

    void setParent(NodeData parent);

    void setRadius(double radius);

    void setHalfSize(double halfSize);

    double getY();

    void setY(double y);
}
