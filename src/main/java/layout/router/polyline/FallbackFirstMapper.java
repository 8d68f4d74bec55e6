/*
 * Per key, returns owner's rightTurn value when owner.let holds and leftTurn otherwise, the
 * reverse of PrimaryFirstMapper; a null provider yields null.
 */
package layout.router.polyline;

import diagram.algo.DataProviderAdapter;

class FallbackFirstMapper extends DataProviderAdapter {
	private final TurnSelector owner;

	FallbackFirstMapper(TurnSelector owner) {
		this.owner = owner;
	}

	public Object get(Object o) {
		if (owner.let.getBool(o)) {
			return owner.rightTurn != null ? owner.rightTurn.get(o) : null;
		} else {
			return owner.leftTurn != null ? owner.leftTurn.get(o) : null;
		}
	}
}
