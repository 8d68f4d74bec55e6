package app.layout.spacing;

/**
 * Space kept before (leading) and after (trailing) an element.
 */
public class Margin {
    private final double leading;
    private final double trailing;

    public Margin(double leading, double trailing) {
        this.leading = leading;
        this.trailing = trailing;
    }

    public double getLeading() {
        return leading;
    }

    public double getTrailing() {
        return trailing;
    }
}
