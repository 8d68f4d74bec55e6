package app.layout.force;

/**
 * A step that changes the positions in the layout data of a graph.
 */
public interface Layout {
    void layout(ProgressMonitor monitor, GraphInformation graphInfo);
}
