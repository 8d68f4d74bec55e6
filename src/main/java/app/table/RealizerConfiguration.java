package app.table;

/**
 * A named configuration of a node realizer: one implementation per collaborator type, each null
 * when not given.
 */
final class RealizerConfiguration
{
	final String name;
	jn jnImpl;
	c5 c5Impl;
	c4 c4Impl;
	hn hnImpl;
	kL kLImpl;
	j8 j8Impl;
	bo boImpl;
	dE dEImpl;
	iv ivImpl;
	eA eAImpl;
	eb ebImpl;
	a.j.b.e eImpl;
	g3 g3Impl;
	g6 g6Impl;
	g2 g2Impl;
	ad adImpl;
	eH eHImpl;

	RealizerConfiguration(String name)
	{
		this.name = name;
	}
}
