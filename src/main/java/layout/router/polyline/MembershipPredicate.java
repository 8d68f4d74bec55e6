/*
 * Boolean data provider that is true exactly for keys contained in the given set, found through
 * equals and hashCode; the set is held by reference, so later changes show through.
 */
package layout.router.polyline;

import diagram.algo.DataProviderAdapter;

import java.util.HashSet;

class MembershipPredicate extends DataProviderAdapter {
	private final HashSet edgesWithoutRouteSet;
	private final SolverConfig config;

	MembershipPredicate(SolverConfig config, HashSet edgesWithoutRouteSet) {
		this.config = config;
		this.edgesWithoutRouteSet = edgesWithoutRouteSet;
	}

	public boolean getBool(Object o) {
		return edgesWithoutRouteSet.contains(o);
	}
}
