/*
 * Per key, returns owner's rightTurnRouteSpecOnly value when owner.let holds and
 * leftTurnRouteSpecOnly otherwise, the swap of ThirdChoiceMapper; a null provider yields null.
 */
package layout.router.polyline;

import diagram.algo.DataProviderAdapter;

class ReversedChoiceMapper extends DataProviderAdapter {
	private final TurnSelector owner;

	ReversedChoiceMapper(TurnSelector owner) {
		this.owner = owner;
	}

	public Object get(Object o) {
		if (owner.let.getBool(o)) {
			return owner.rightTurnRouteSpecOnly != null ? owner.rightTurnRouteSpecOnly.get(o) : null;
		} else {
			return owner.leftTurnRouteSpecOnly != null ? owner.leftTurnRouteSpecOnly.get(o) : null;
		}
	}
}
