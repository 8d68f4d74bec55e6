package app.layout.force;

/**
 * A vector in the plane.
 */
public interface Vector2 {
    double getX();

    double getY();
}
