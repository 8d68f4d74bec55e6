package app.layout.force;

/**
 * Base of the forces that push a node away from a centre, or pull it there when reversed, within
 * a range.
 */
public abstract class RepulsionBase implements Force {
    protected Vector3 center;
    protected double range;
    protected boolean reversed;

    protected RepulsionBase() {
        this(new ForceAccumulatorImpl(), 0.0, false);
    }

    protected RepulsionBase(Vector3 center, double range) {
        this(center, range, false);
    }

    protected RepulsionBase(Vector3 center, double range, boolean reversed) {
        this.center = center;
        this.range = range;
        this.reversed = reversed;
    }

    protected RepulsionBase(boolean reversed) {
        this(new ForceAccumulatorImpl(), 0.0, reversed);
    }
}
