package app.layout.force;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the column slots of a node: the node, the slot's index, the limits the slot may move
 * between and the nodes on its left and right.
 */
abstract class ColumnBase {
    protected final NodeStyle node;
    protected final int index;
    protected double lowerLimit = -Double.MAX_VALUE;
    protected double upperLimit = Double.MAX_VALUE;
    protected final List leftNodes = new ArrayList();
    protected final List rightNodes = new ArrayList();

    ColumnBase(NodeStyle node, int index) {
        this.node = node;
        this.index = index;
    }
}
