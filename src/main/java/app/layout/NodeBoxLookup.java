package app.layout;

import app.base.ElementCollection;

/**
 * Nodes together with their boxes.
 */
public interface NodeBoxLookup extends ElementCollection {
    NodeBox getNodeBox(Object node);
}
