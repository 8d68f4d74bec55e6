/*
 * Per key, returns owner's leftTurn value when owner.let holds and rightTurn otherwise, the
 * reverse of FallbackFirstMapper; a null provider yields null.
 */
package layout.router.polyline;

import diagram.algo.DataProviderAdapter;

class PrimaryFirstMapper extends DataProviderAdapter {
	private final TurnSelector owner;

	PrimaryFirstMapper(TurnSelector owner) {
		this.owner = owner;
	}

	public Object get(Object o) {
		if (owner.let.getBool(o)) {
			return owner.leftTurn != null ? owner.leftTurn.get(o) : null;
		} else {
			return owner.rightTurn != null ? owner.rightTurn.get(o) : null;
		}
	}
}
