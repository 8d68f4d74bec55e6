package app.layout.force;

/**
 * A vector that forces are summed in.
 */
public interface ForceAccumulator extends Vector3, DisplacementSink {
    void addVector(Vector3 vector);

    void add(double x, double y, double z);

    void setX(double x);

    void setY(double y);

    void setZ(double z);

    double length();
}
