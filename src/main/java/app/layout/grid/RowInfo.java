package app.layout.grid;

/**
 * A row of a grid: its index and the margins above and below it.
 */
public class RowInfo {
    private final int index;
    private final double topMargin;
    private final double bottomMargin;

    public RowInfo(int index, double topMargin, double bottomMargin) {
        this.index = index;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    public int getIndex() {
        return index;
    }

    public double getTopMargin() {
        return topMargin;
    }

    public double getBottomMargin() {
        return bottomMargin;
    }
}
