/*
 * Per key, returns owner's leftTurnRouteSpecOnly value when owner.let holds and
 * rightTurnRouteSpecOnly otherwise, the swap of ReversedChoiceMapper; a null provider yields null.
 */
package layout.router.polyline;

import diagram.algo.DataProviderAdapter;

class ThirdChoiceMapper extends DataProviderAdapter {
	private final TurnSelector owner;

	ThirdChoiceMapper(TurnSelector owner) {
		this.owner = owner;
	}

	public Object get(Object o) {
		if (owner.let.getBool(o)) {
			return owner.leftTurnRouteSpecOnly != null ? owner.leftTurnRouteSpecOnly.get(o) : null;
		} else {
			return owner.rightTurnRouteSpecOnly != null ? owner.rightTurnRouteSpecOnly.get(o) : null;
		}
	}
}
