package app.table;

/**
 * A named configuration of a node port: one implementation per collaborator type, each null when
 * not given.
 */
final class PortConfiguration
{
	final String name;
	gD gDImpl;
	jS jSImpl;
	kW kWImpl;
	bE bEImpl;
	iI iIImpl;
	aP aPImpl;
	fH fHImpl;

	PortConfiguration(String name)
	{
		this.name = name;
	}
}
