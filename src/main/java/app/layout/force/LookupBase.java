package app.layout.force;

/**
 * Base of the lookups that read the layout data of a context.
 */
public abstract class LookupBase {
    protected LayoutContext context;
}
