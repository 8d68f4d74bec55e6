/*
 * Boolean data provider that answers true for any key, so every element passes.
 */
package layout.router.polyline;

import diagram.algo.DataProviderAdapter;

class AlwaysTruePredicate extends DataProviderAdapter {
	private final RouteScope owner;

	AlwaysTruePredicate(RouteScope owner) {
		this.owner = owner;
	}

	public boolean getBool(Object o) {
		return true;
	}
}
