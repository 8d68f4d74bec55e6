package app.layout.force;

/**
 * The configured run of a layout, which movers read the layout data from.
 */
public interface ForceConfig extends ProgressMonitor {
}
