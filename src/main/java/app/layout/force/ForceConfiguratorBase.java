package app.layout.force;

/**
 * Base of the configurators of a force layout run; by default the run scales automatically.
 */
public abstract class ForceConfiguratorBase implements Settings {
    public void configure(LayoutContext context) {
        context.setAutoScale(true);
    }
}
