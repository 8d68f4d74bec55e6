package app.layout.force;

/**
 * Base of the classes that hold the keys a layout reads from a graph.
 */
class ForceKeyBase {
}
