package app.layout.force;

import app.layout.spacing.Margin;

/**
 * Column slot of a node that collects the nodes on its left and right side
 * and narrows its limits by their positions and optional bounds.
 */
final class LaneSlot extends ColumnBase {

    private final Margin startBound;

    private final Margin endBound;


    /**
     * Constructs a new instance of this class.
     *
     * @param node
     *            the node of this slot.
     *
     * @param top
     *            the value passed on to the column base.
     *
     * @param bottom
     *            the bound after left nodes, may be {@code null}.
     *
     * @param b
     *            the bound before right nodes, may be {@code null}.
     *
     */
    private LaneSlot(NodeStyle node, int top, Margin bottom, Margin b) {
        super(node, top);
        startBound = bottom;
        endBound = b;
    }

    /**
     * The offset is the node's Y coordinate.
     */
    public double getOffset() {
        return super.node.getY();
    }

    public void setOffset(double v) {
        super.node.setY(v);
    }

    /**
     * A missing bound counts as 0.
     */
    public double getStartBound() {
        return (startBound == null) ? 0.0 : startBound.getTrailing();
    }

    public double getEndBound() {
        return (endBound == null) ? 0.0 : endBound.getLeading();
    }


    public void addLeftNode(NodeData node) {
        if (NodeFilter.accepts(node)) {
            // Limits only tighten. For example, an upper bound of 100 with a trailing margin of 10
            // raises lowerLimit to at least 110. Nodes the filter rejects are still recorded but
            // do not move the limit.
            super.lowerLimit = Math.max(super.lowerLimit, node.getUpperBound() + getStartBound());
        }
        super.leftNodes.add(node);
    }


    public void addRightNode(NodeData node) {
        if (NodeFilter.accepts(node)) {
            super.upperLimit = Math.min(super.upperLimit, node.getLowerBound() - getEndBound());
        }
        super.rightNodes.add(node);
    }


}
