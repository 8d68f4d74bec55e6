package app.layout.force;

/**
 * A vector in space; layouts in the plane keep z at 0.
 */
public interface Vector3 extends Vector2 {
    double getZ();

    /**
     * Writes this vector minus the other into the result.
     */
    void subtractInto(Vector3 other, ForceAccumulator result);
}
