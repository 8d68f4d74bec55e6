package app.layout.force;

/**
 * The layout data of a run, as its context and its forces see it.
 */
public interface LayoutData extends GraphInformation {
}
