package app.layout.force;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders nodes along X and along Y. Each node gets a slot in both orders, which puts it in the X
 * and the Y field; a slot's position is the current coordinate of its node.
 */
final class SpringField {

    private final Map cells = new HashMap();
    private final Slot[] xSlots;
    private final Slot[] ySlots;


    SpringField(List nodes) {
        xSlots = createSlots(nodes, true);
        ySlots = createSlots(nodes, false);
    }


    private Slot[] createSlots(List nodes, boolean x) {
        NodeData[] order = (NodeData[]) nodes.toArray(new NodeData[0]);
        Arrays.sort(order, Comparator.comparingDouble(node -> x ? node.getX() : node.getY()));
        Slot[] slots = new Slot[order.length];
        for (int i = 0; i < order.length; i++) {
            slots[i] = new Slot(order[i], i, x);
            if (!cells.containsKey(order[i])) {
                cells.put(order[i], new Cell());
            }
            if (x) {
                getCell(order[i]).xSlot = slots[i];
                order[i].setInXField(true);
            } else {
                getCell(order[i]).ySlot = slots[i];
                order[i].setInYField(true);
            }
        }
        return slots;
    }


    Cell getCell(NodeData node) {
        return (Cell) cells.get(node);
    }


    static Slot[] getXSlots(SpringField field) {
        return field.xSlots;
    }


    static Slot[] getYSlots(SpringField field) {
        return field.ySlots;
    }


    /**
     * The separation between X slots k and k+1: half the sum of their nodes' widths.
     */
    static double getXSeparation(SpringField field, int k) {
        return (field.xSlots[k].node.getWidth() + field.xSlots[k + 1].node.getWidth()) / 2.0;
    }


    static double getYSeparation(SpringField field, int k) {
        return (field.ySlots[k].node.getHeight() + field.ySlots[k + 1].node.getHeight()) / 2.0;
    }


    /**
     * The slots of one node.
     */
    static final class Cell {
        private Slot xSlot;
        private Slot ySlot;

        Slot getXSlot() {
            return xSlot;
        }

        Slot getYSlot() {
            return ySlot;
        }
    }


    /**
     * A place in one order.
     */
    static final class Slot {
        private final NodeData node;
        private final int index;
        private final boolean x;

        Slot(NodeData node, int index, boolean x) {
            this.node = node;
            this.index = index;
            this.x = x;
        }

        int getIndex() {
            return index;
        }

        double getPosition() {
            return x ? node.getX() : node.getY();
        }
    }
}
