/*
 * Holds one candidate route, made of bend states, rank, level, a direction flag and a list of Move
 * items, and compares candidates.
 */
package layout.router.polyline;

import java.util.ArrayList;

class RouteCandidate {
	final ArrayList items;
	final NodeState[] bends;
	int rank;
	int level;
	boolean directed;

	RouteCandidate(NodeState[] bends, int rank, int level, boolean directed, ArrayList items) {
		this.bends = bends;
		this.level = level;
		this.directed = directed;
		this.items = items;
		this.rank = rank;
	}

	/**
	 * Higher rank wins, then higher level, then fewer items; e.g. equal rank and level with 3
	 * versus 5 items favours this one. A full tie returns false.
	 */
	public boolean isBetterThan(RouteCandidate r) {
		if (rank > r.rank) return true;
		else if (rank < r.rank) return false;

		if (level > r.level) return true;
		else if (level < r.level) return false;

		if (items.size() < r.items.size())
			return true;
		return false;
	}

	/**
	 * Every item must be a Move; stops at the first flagged one.
	 */
	public boolean anyItemFlagged() {
		for (int i = 0; i < items.size(); ++i) {
			if ((((Move)items.get(i)).isFlagged()) != false) {
				return true;
			}
		}
		return false;
	}

	public boolean isDirected() {
		return directed;
	}
}
