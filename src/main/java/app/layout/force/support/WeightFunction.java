package app.layout.force.support;

import app.base.Node;

/**
 * Gives the weight of a node.
 */
public interface WeightFunction {
    double getWeight(Node node);
}
