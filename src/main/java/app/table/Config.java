package app.table;

/**
 * A named configuration of an edge host: one collaborator per type, each null when not given.
 */
final class Config
{
	final String name;
	iy nodeModel;
	kv edgeModel;
	dC layouter;
	ix labelModel;
	er portModel;
	hx pathCalculator;
	eq router;
	jM cleaner;
	dg distributor;
	cE anchor;
	ck bendHandler;
	jF mapper;
	i selector;
	g finder;
	cs stitcher;
	g4 resolver;

	Config(String name)
	{
		this.name = name;
	}
}
