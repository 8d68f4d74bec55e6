package app.layout.force;

/**
 * The graph of a layout run, as its context hands it out.
 */
public interface GraphModel {
}
