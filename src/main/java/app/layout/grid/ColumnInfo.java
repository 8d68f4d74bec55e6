package app.layout.grid;

/**
 * A column of a grid: its index and the margins on its left and right.
 */
public class ColumnInfo {
    private final int index;
    private final double leftMargin;
    private final double rightMargin;

    public ColumnInfo(int index, double leftMargin, double rightMargin) {
        this.index = index;
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    public int getIndex() {
        return index;
    }

    public double getLeftMargin() {
        return leftMargin;
    }

    public double getRightMargin() {
        return rightMargin;
    }
}
