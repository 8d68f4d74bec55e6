package app.layout.force;

/**
 * A vector that forces write a node's displacement into.
 */
public interface DisplacementSink extends Vector2 {
    void add(Vector2 vector);

    void set(double x, double y, double z);

    void reset();

    /**
     * Scales to length 1; the zero vector stays as it is.
     */
    void normalize();

    void scale(double factor);
}
