package app.layout.force;

/**
 * Configuration for the default force layout that disables auto scaling
 * and uses the default termination strategy.
 */
class LayoutConfigurator extends ForceConfiguratorBase {
	public void configure(LayoutContext context) {
		super.configure(context);

		// Auto scaling is turned off after the base configuration runs, overriding whatever the
		// base class set.
		context.setAutoScale(false);
		context.setStrategy(new DefaultTermination());
	}
}
