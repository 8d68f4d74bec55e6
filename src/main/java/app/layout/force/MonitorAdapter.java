package app.layout.force;

/**
 * Passes every call on to another monitor.
 */
class MonitorAdapter implements ProgressMonitor {
    private final ProgressMonitor monitor;

    MonitorAdapter(ProgressMonitor monitor) {
        this.monitor = monitor;
    }

    public LayoutData getLayoutData() {
        return monitor.getLayoutData();
    }
}
