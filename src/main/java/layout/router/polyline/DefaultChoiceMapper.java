/*
 * Per key, returns the owner's leftTurnByDefault value when owner.let holds and its
 * rightTurnByDefault value otherwise; if the chosen provider is null, the result is null.
 */
package layout.router.polyline;

import diagram.algo.DataProviderAdapter;

class DefaultChoiceMapper extends DataProviderAdapter {
	private final TurnSelector owner;

	DefaultChoiceMapper(TurnSelector owner) {
		this.owner = owner;
	}

	public Object get(Object o) {
		if (owner.let.getBool(o)) {
			return owner.leftTurnByDefault != null ? owner.leftTurnByDefault.get(o) : null;
		} else {
			return owner.rightTurnByDefault != null ? owner.rightTurnByDefault.get(o) : null;
		}
	}
}
