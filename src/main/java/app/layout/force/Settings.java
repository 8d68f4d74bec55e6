package app.layout.force;

/**
 * Settings of a force directed layout, applied to the context of a run.
 */
interface Settings {
    void configure(LayoutContext context);
}
