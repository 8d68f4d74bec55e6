package app.layout.force;

import app.base.Node;

/**
 * What forces read about a node.
 */
public interface NodeInfo {
    Node getNode();

    Vector3 getPosition();

    double getX();

    double getY();

    double getRadius();

    double getWeight();
}
