package app.layout.force;

/**
 * Follows a layout run and gives its layout data.
 */
public interface ProgressMonitor {
    LayoutData getLayoutData();
}
