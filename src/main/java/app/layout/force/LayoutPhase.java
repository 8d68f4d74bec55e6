package app.layout.force;

/**
 * A step that prepares the layout graph before the forces run.
 */
interface LayoutPhase {
    void apply(LayoutContext context, LayoutGraph layoutGraph);
}
