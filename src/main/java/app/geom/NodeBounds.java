package app.geom;

/**
 * The box of a node: its upper left corner and its size.
 */
public interface NodeBounds {
    double getX();

    double getY();

    double getWidth();

    double getHeight();
}
