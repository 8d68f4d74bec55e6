/*
 * A mutable three-component vector of doubles. Every change passes through set, so add, addVector,
 * the two-dimensional add and scale each read the current components and then write all three back
 * together.
 */
package app.layout.force;

/**
 * A mutable vector; it serves as force accumulator, displacement sink and node position.
 */
public class ForceAccumulatorImpl implements ForceAccumulator {
    private double x;
    private double y;
    private double z;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void reset() {
        set(0.0, 0.0, 0.0);
    }

    public void add(double x, double y, double z) {
        set(this.x + x, this.y + y, this.z + z);
    }

    public void addVector(Vector3 vector) {
        add(vector.getX(), vector.getY(), vector.getZ());
    }

    /**
     * Adds zero to z, so z keeps its value.
     */
    public void add(Vector2 vector) {
        add(vector.getX(), vector.getY(), 0.0);
    }

    /**
     * Writes this minus other into result and leaves this vector unchanged.
     */
    public void subtractInto(Vector3 other, ForceAccumulator result) {
        result.set(x - other.getX(), y - other.getY(), z - other.getZ());
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * A zero vector stays zero, which avoids dividing by zero. For example, (3, 4, 0) has length 5
     * and becomes (0.6, 0.8, 0).
     */
    public void normalize() {
        double length = length();
        if (length > 0.0) {
            scale(1.0 / length);
        }
    }

    public void scale(double factor) {
        set(x * factor, y * factor, z * factor);
    }
}
