/*
 * Places the items of an ItemChain along one axis, giving each a position inside its range,
 * spacing conflicting neighbors apart and optionally snapping through a Bounder. computeBest
 * rebuilds a conflict graph and per-slot widths for the current order, then runs a greedy
 * left-to-right placement (buildState, evaluateNode) under modes that add gaps, widths and
 * snapping in turn. solve reorders the item list using the moves each placement suggests and keeps
 * an order only when its candidate is better. optimize turns one candidate into final positions by
 * fixing items one by one from a priority queue while tightening the windows of the others. The
 * graph, index map, node array and widths are shared fields refilled by every computeBest call, so
 * optimize's helpers work on the order last evaluated; adjustPositions is a separate static sweep
 * over a chain's current positions.
 */
package layout.router.polyline;

import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeMap;
import app.table.KeyBlock;
import app.util.TimeBudget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One instance serves one ItemChain: the constructor captures its reversibility, the configured
 * bounder and a time budget, and the graph and width fields below are refilled by each computeBest
 * call.
 */
class ChainSolver {
    private final ItemChain items;
    /**
     * Captured once at construction and passed to every bounder call, so a later change to the
     * chain's reversibility is not seen by this solver.
     */
    private final boolean reversible;
    /**
     * May be null; evaluateNode, refineValue, computeBest and adjustPositions test for null before
     * relying on it.
     */
    private final Bounder bounder;
    private SolverContext context;
    /**
     * Shared by buildState, findMove and optimize as a checkpoint, while solve bounds its
     * improvement loop with a budget of its own.
     */
    private final TimeBudget budget;

    /**
     * Tolerance used when a fixed item overshoots its maximum, when collapsing slightly inverted
     * windows, when testing remaining slack and when checking a final value against the item's
     * range.
     */
    private static final double EPSILON = 1e-6;
    /**
     * Minimum spacing to earlier neighbors in stretch mode, the clearance used there in place of
     * widths, and the distance below which initGraph links two spans.
     */
    private static final double DEFAULT_GAP = 2.5;
    private static final long KEY_SEED = KeyBlock.create(-7211663034545375358L, -1173800021683858899L, null).derive(73037067284100L);
    /**
     * When true, lowerBoundOf adds half-step corrections for windows that are open at either end.
     */
    private boolean enabled = true;

    /**
     * Rebuilt by initGraph for the current slot order: one node per slot, with indexColumn mapping
     * a node back to its slot and edges running from an earlier slot to a later conflicting one.
     */
    private Graph graph;
    private NodeMap indexColumn;
    private Node[] nodes;
    /**
     * Default neighbor view; findMove and sumEvaluations swap in OverrideNeighbors views to test
     * alternatives against it.
     */
    private final NeighborSet neighbors;
    /**
     * Item widths by slot, refreshed by initBaseWidths so they follow reorderings made in solve.
     */
    private double[] baseWidths;

    public boolean isEnabled() {
        return enabled;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Only captures configuration; no placement happens until solve, optimize or computeBest runs.
     */
    ChainSolver(ItemChain items, SolverContext context) {
        this.items = items;
        this.context = context;
        this.reversible = items.isReversible();
        this.bounder = context.config().getBounder();
        neighbors = new NeighborSet(this);
        budget = TimeBudget.create(context.timeLimit());
    }

    /**
     * Local search over the item order. Starting from computeBest(false), it walks the moves of
     * the current best candidate, applies each applicable one by moving a single list entry,
     * recomputes, and keeps the change when isBetterThan says so, restarting from the new best. It
     * returns once no item is flagged, a full pass brings no improvement, or its own time budget
     * runs out.
     */
    public RouteCandidate solve() {
        boolean $ = SolverConfig.bypassChecks;
        // Moves edit this list in place and are undone by the reverse remove and add when they do
        // not help.
        List<Item> itemPath = items.itemList();
        RouteCandidate best = computeBest(false);
        boolean improved = true;
        // Created per call, so each solve gets the full time limit for its loop, independent of
        // the field budget.
        TimeBudget solveBudget = TimeBudget.create(context.timeLimit());

        outer:
        while (true) {
            // Re-read on every pass through outer, so after a restart the scan runs only while the
            // new best still has flagged items.
            boolean flagged = best.anyItemFlagged();
            scan:
            while (flagged && improved && !solveBudget.isExhausted()) {
                // Cleared before each pass and set again only when a move wins, so a pass without
                // a winning move ends the search.
                improved = false;
                ArrayList<Move> moves = best.items;
                // No size check is needed: buildState adds a move for every admissible slot and a
                // slot with a violation is always admissible, so a flagged candidate has at least
                // one move.
                Move move = moves.get(0);
                int moveIndex = 1;
                while (true) {
                    // skip to the first applicable move
                    if (move != null) {
                        flagged = move.isApplicable();
                        if ($) {
                            break;
                        }
                        if (!flagged) {
                            move = moveIndex < moves.size() ? moves.get(moveIndex++) : null;
                            continue;
                        }
                    }
                    tryMoves:
                    while (move != null) {
                        int from = 0;
                        int to = 0;
                        int left = 0;
                        int right = 0;
                        boolean ready;
                        // A negative leftTarget means the move is applied as rightSource
                        // reinserted at rightTarget; otherwise attempt moves index to leftTarget
                        // when index is the smaller of the two.
                        if (move.leftTarget < 0) {
                            from = move.rightSource;
                            to = move.rightTarget;
                            if (!$) {
                                ready = true;
                            } else {
                                left = move.index;
                                right = move.leftTarget;
                                ready = false;
                            }
                        } else {
                            left = move.index;
                            right = move.leftTarget;
                            ready = false;
                        }
                        attempt:
                        while (true) {
                            if (ready) {
                                // Remove then add shifts the entry: from 1 to 3 on [a,b,c,d,e]
                                // gives [a,c,d,b,e].
                                itemPath.add(to, itemPath.remove(from));
                                // computeBest rebuilds graph and widths from the new order before
                                // evaluating it.
                                RouteCandidate candidate = computeBest(false);
                                if (candidate.isBetterThan(best)) {
                                    best = candidate;
                                    improved = true;
                                    if (!$) {
                                        // Restarts from the new best, whose move list replaces the
                                        // one being walked.
                                        continue outer;
                                    }
                                }
                                // undo the move and go on with the next applicable one
                                itemPath.add(from, itemPath.remove(to));
                                // moveIndex only grows within a pass, so each move of the current
                                // best is tried at most once.
                                move = moveIndex < moves.size() ? moves.get(moveIndex++) : null;
                                while (true) {
                                    if (move == null) {
                                        // With the list exhausted, tryMoves ends and control
                                        // returns to outer with improved false, which ends the
                                        // search.
                                        continue tryMoves;
                                    }
                                    flagged = move.isApplicable();
                                    if ($) {
                                        continue scan;
                                    }
                                    if (flagged) {
                                        continue tryMoves;
                                    }
                                    left = moveIndex;
                                    right = moves.size();
                                    if ($) {
                                        ready = false;
                                        continue attempt;
                                    }
                                    move = left < right ? moves.get(moveIndex++) : null;
                                }
                            }
                            if (left < right) {
                                from = move.index;
                                to = move.leftTarget;
                                ready = true;
                                continue;
                            }
                            ready = true;
                        }
                    }
                    continue outer;
                }
            }
            return best;
        }
    }

    /**
     * Rebuilds the conflict graph and widths for the current order, then places items under
     * stricter modes in turn: no stretching, stretching with gaps, stretching with widths, and
     * widths plus bounder snapping. The first mode returns if it produced any moves; each later
     * one returns if it reports isDirected(), and the width mode also returns when there is no
     * bounder. With constructive true, a mode that reports isDirected() hands back the previous
     * mode's candidate instead, which optimize uses as its start.
     */
    private RouteCandidate computeBest(boolean constructive) {
        // Must precede every buildState: evaluateNode reads baseWidths, and optimize later reads
        // the graph built here.
        initGraph();
        initBaseWidths();
        RouteCandidate force = buildState(null, false, false);
        // A non-empty move list from the simplest mode is returned at once, even when
        // constructive.
        if (force.items.size() != 0) return force;
        RouteCandidate noConstraints = buildState(null, false, true);
        if (noConstraints.isDirected()) return constructive ? force : noConstraints;
        RouteCandidate nostrain = buildState(null, true, true);
        if (bounder == null || nostrain.isDirected()) {
            return constructive && nostrain.isDirected() ? noConstraints : nostrain;
        }
        RouteCandidate best = buildState(bounder, true, true);
        return (constructive && best.isDirected()) ? nostrain : best;
    }

    /**
     * Places slots greedily from left to right, each by evaluateNode against the positions already
     * set for earlier slots, summing costs into the candidate length and recording each slot's
     * NodeState and whether it sat at its lower bound. Every admissible slot also gets a Move from
     * findMove, which receives the partly filled placed and flaggedBefore arrays, so only slots up
     * to the current one hold values at that point.
     */
    private RouteCandidate buildState(Bounder bounder, boolean strainConstraint, boolean canStretch) {
        boolean barriers_removed = SolverConfig.bypassChecks;
        NodeState[] bends = new NodeState[this.items.size()];
        int length = 0;
        boolean anyFlagged = false;
        ArrayList<Move> moves = new ArrayList<>();
        double[] placed = new double[items.size()];
        boolean[] flaggedBefore = new boolean[items.size()];
        boolean stretching = canStretch;
        int endOfRange = flaggedBefore.length;
        for (int index = 0; index < endOfRange; index++) {
            budget.isExhausted();
            NodeState state = evaluateNode(index, placed, bounder, strainConstraint, canStretch, neighbors);
            placed[index] = state.position();
            flaggedBefore[index] = state.atLowerBound();
            bends[index] = state;
            // Cost is an int, so the candidate length is an integer total over all slots.
            length += state.cost();
            boolean keep = state.hasViolation();
            if (barriers_removed) {
                stretching = keep;
                break;
            }
            if (keep) {
                anyFlagged = true;
            }
            if (isAdmissible(state, bounder, strainConstraint, canStretch)) {
                moves.add(findMove(index, placed, flaggedBefore, bounder, strainConstraint, canStretch, state.cost()));
            }
        }
        // 0: no stretching, 1: stretching, 2: strain with bounder, 3: strain without bounder
        int coops = !stretching ? 0 : !strainConstraint ? 1 : bounder != null ? 2 : 3;
        return new RouteCandidate(bends, coops, length, anyFlagged, moves);
    }

    /**
     * Checks run in order, so a violation admits the slot before any other test. Otherwise a
     * snapped slot is rejected, a spaced slot is rejected when no bounder is given or it is
     * clamped, and slots needing strain or stretch are rejected when the current mode lacks it.
     * Example: a spaced, unclamped slot with a bounder and no strain or stretch need is admitted.
     */
    private boolean isAdmissible(NodeState bend, Bounder bounder, boolean strainConstraint, boolean canStretch) {
        if (bend.hasViolation()) return true;
        if (bend.isSnapped()) return false;
        if (bend.isSpaced() && (bounder == null || bend.isClamped())) return false;
        if (bend.needsStrain() && !strainConstraint) return false;
        if (bend.needsStretch() && !canStretch) return false;
        return true;
    }

    /**
     * Returns Move(index, minRightHop, minLeftHop, maxLeftHop). minLeftHop comes from walking left
     * from the first earlier slot placed at or past the item's maximum until an override
     * evaluation costs more than originalLength; minRightHop is the first slot from there up to
     * curHop where summing slots to index under the override view costs more than under the
     * default view; maxLeftHop is the first slot after minLeftHop, up to index, where the override
     * pairing minLeftHop with it costs more. A search reaching its end gives -1.
     */
    private Move findMove(int index, double[] positions, boolean[] flaggedBefore, Bounder bounder, boolean strainConstraint, boolean canStretch, int originalLength) {
        boolean barriers_removed = SolverConfig.bypassChecks;
        Interval allowedRange = items.get(index).range();
        int start = index;
        int minLeftHop = 0;
        // first earlier slot that is already placed at or beyond the item's upper bound
        for (int j = 0; j < index; j++) {
            double placed = positions[j];
            double upper = allowedRange.getMax();
            if (barriers_removed) {
                minLeftHop = placed > upper ? 1 : placed == upper ? 0 : -1;
                break;
            }
            // If no earlier slot reaches the maximum, start stays at index itself.
            if (placed >= upper) {
                start = j;
                break;
            }
        }
        int curHop = start;
        int leftStart;
        while (true) {
            // Reaching slot 0 without a cost increase leaves minLeftHop at its initial 0.
            if (curHop < 1) {
                leftStart = minLeftHop;
                break;
            }
            NodeState state = evaluateNode(curHop, positions, bounder, strainConstraint, canStretch, new OverrideNeighbors(this, index, curHop));
            int hoppedLength = state.cost();
            if (barriers_removed) {
                leftStart = hoppedLength;
                break;
            }
            // The first hop costlier than the slot's own cost marks the left limit; if that slot
            // is not at its lower bound, the limit moves further left to the nearest earlier slot
            // flagged at its lower bound, or to 0. Example: curHop 5 not at its lower bound and
            // flaggedBefore true only at 2 give minLeftHop 2.
            if (hoppedLength > originalLength) {
                minLeftHop = curHop;
                if (!state.atLowerBound()) {
                    for (int k = curHop - 1; k >= 0; k--) {
                        minLeftHop = k;
                        if (flaggedBefore[k]) {
                            break;
                        }
                    }
                }
                leftStart = minLeftHop;
                break;
            }
            curHop--;
        }
        int minRightHop = leftStart;
        // Both sums cover slots minRightHop to index and differ only in the neighbor view, so the
        // first slot where the override is costlier ends the scan.
        while (minRightHop <= curHop) {
            budget.isExhausted();
            int leftScore = sumEvaluations(positions, minRightHop, index, bounder, strainConstraint, canStretch, new OverrideNeighbors(this, index, minRightHop));
            int rightScore = sumEvaluations(positions, minRightHop, index, bounder, strainConstraint, canStretch, neighbors);
            if (barriers_removed) {
                if (leftScore > rightScore) minRightHop = -1;
                break;
            }
            if (leftScore > rightScore) break;
            minRightHop++;
        }
        // -1 records that no slot up to curHop made the override costlier.
        if (minRightHop > curHop) minRightHop = -1;
        // Reference cost of slots minLeftHop to index under the default view, compared against
        // each shifted view below.
        int baseScore = sumEvaluations(positions, minLeftHop, index, bounder, strainConstraint, canStretch, neighbors);
        int maxLeftHop = minLeftHop + 1;
        while (maxLeftHop <= index) {
            int shiftedScore = sumEvaluations(positions, minLeftHop, index, bounder, strainConstraint, canStretch, new OverrideNeighbors(this, minLeftHop, maxLeftHop));
            if (barriers_removed) {
                if (shiftedScore > baseScore) maxLeftHop = -1;
                break;
            }
            if (shiftedScore > baseScore) break;
            maxLeftHop++;
        }
        // With no costlier shift found, maxLeftHop ends at index + 1, which becomes -1.
        if (maxLeftHop > index) maxLeftHop = -1;
        return new Move(index, minRightHop, minLeftHop, maxLeftHop);
    }

    /**
     * Re-places slots start to end on a fresh array, copying earlier positions unchanged, and
     * returns the summed cost; the caller's array is left as it was. Slots are filled in order, so
     * each evaluated slot sees the new positions of those re-placed just before it.
     */
    private int sumEvaluations(double[] positions, int start, int end, Bounder bounder, boolean strainConstraint, boolean canStretch, NeighborSet neighborSet) {
        boolean barriers_removed = SolverConfig.bypassChecks;
        double[] newPositions = new double[positions.length];

        int data = 0;
        for (int index = 0; index < start; index++) {
            newPositions[index] = positions[index];
            if (barriers_removed) {
                data = index + 1;
                break;
            }
        }
        for (int index = start; index <= end; index++) {
            NodeState node = evaluateNode(index, newPositions, bounder, strainConstraint, canStretch, neighborSet);
            newPositions[index] = node.position();
            data += node.cost();
            if (barriers_removed) break;
        }
        return data;
    }

    /**
     * Computes one slot's position from the previous slot's position and, in stretch mode, the
     * positions of the earlier neighbors the given view returns. The byte gathers flags: 1 fixed,
     * 2 acceptable, 4 spaced, 8 strained, 0x10 snapped by the bounder, 0x20 previous slot already
     * past the maximum. The boolean is true where the range minimum lies above the bound the
     * neighbors impose.
     */
    private NodeState evaluateNode(int index, double[] positions, Bounder bounder, boolean strainConstraint, boolean canStretch, NeighborSet neighbors) {
        boolean barriers_removed = SolverConfig.bypassChecks;
        // The view maps a slot to an item index, so width and range lookups use itemIndex while
        // positions stay indexed by slot.
        int itemIndex = neighbors.itemAt(index);
        Item item = items.get(itemIndex);
        boolean fixed = isFixed(item);
        int flags = fixed ? 1 : 0;
        // Own clearance: the item's width in strain mode, DEFAULT_GAP when only stretching,
        // otherwise 0.
        double offset = strainConstraint ? baseWidths[itemIndex] : canStretch ? DEFAULT_GAP : 0.0;
        Interval itemBounds = item.range();
        double min = itemBounds.getMin();
        double max = itemBounds.getMax();
        // Slot 0 has no predecessor, so -Double.MAX_VALUE lets the range minimum decide.
        double acceptedPrev = (index > 0) ? positions[index - 1] : -Double.MAX_VALUE;

        // Example: max 10 with the previous slot at 10.0000005 clamps a fixed item to 10, while a
        // non-fixed one stays at 10.0000005 with flag 0x20.
        if (acceptedPrev > max) {
            if (fixed && acceptedPrev < max + EPSILON) {
                return new NodeState(max, (byte) (flags | 2), false);
            }
            return new NodeState(acceptedPrev, (byte) (flags | 0x20), false);
        }

        byte acceptable = (byte) (flags | 2); // acceptable
        // Without stretching only order and range matter: the result is the larger of min and the
        // previous position.
        if (!canStretch) {
            if (min > acceptedPrev) {
                return new NodeState(min, acceptable, true);
            }
            return new NodeState(acceptedPrev, acceptable, false);
        }
        double newPosition = Math.max(acceptedPrev, min);
        double neighborBound = -Double.MAX_VALUE;
        double neighborOffset = -Double.MAX_VALUE;
        double roomNeeded;
        List<Integer> nearby = neighbors.before(index);
        collect:
        {
            if (!nearby.isEmpty()) {
                for (int nearbyNode : nearby) {
                    double nearbyPos = positions[neighbors.slotOf(nearbyNode)];
                    if (barriers_removed) {
                        roomNeeded = Math.max(nearbyPos, neighborBound);
                        break collect;
                    }
                    // neighborBound tracks the rightmost earlier neighbor, neighborOffset the
                    // rightmost neighbor edge after adding the larger of the two clearances.
                    if (nearbyPos > neighborBound) {
                        neighborBound = nearbyPos;
                    }
                    double otherOffset = strainConstraint ? baseWidths[nearbyNode] : canStretch ? DEFAULT_GAP : 0.0;
                    otherOffset = Math.max(otherOffset, offset);
                    double nearbyMax = nearbyPos + otherOffset;
                    if (nearbyMax > neighborOffset) {
                        neighborOffset = nearbyMax;
                    }
                }
            }
            // Example: previous slot at 3 and a neighbor at 4 give max(3, 4 + 2.5) = 6.5; with no
            // neighbors, neighborBound stays -Double.MAX_VALUE and the previous position wins.
            roomNeeded = Math.max(acceptedPrev, neighborBound + DEFAULT_GAP);
        }
        // If the gap cannot fit below the maximum, spacing is dropped and the plain ordered
        // position returns with only the acceptable flag.
        if (roomNeeded > max) {
            return new NodeState(newPosition, acceptable, false);
        }
        byte spaced = (byte) (acceptable | 4);
        // Stretch-only mode: the spaced position, raised to min when min is larger.
        if (!strainConstraint) {
            if (min > roomNeeded) {
                return new NodeState(min, spaced, true);
            }
            return new NodeState(roomNeeded, spaced, false);
        }
        // Width mode starts from the spaced position; rightNeighborBound then clears each earlier
        // neighbor by the larger width. Example: a neighbor at 4 with width 3 and own width 2
        // gives 7.
        newPosition = Math.max(roomNeeded, newPosition);
        double rightNeighborBound = Math.max(acceptedPrev, neighborOffset);
        boolean strained = min > rightNeighborBound;
        // When the widths cannot fit, the spaced position is kept with flags up to spaced only.
        if (rightNeighborBound > max) {
            return new NodeState(newPosition, spaced, false);
        }
        byte strainedFlags = (byte) (spaced | 8);
        // Only non-fixed items are snapped: the bounder searches upward from boundsMin, and a snap
        // landing past max falls back to boundsMin without the snapped flag.
        if (bounder != null && !fixed) {
            double boundsMin = Math.max(rightNeighborBound, newPosition);
            double snapped = bounder.snap(boundsMin, new Interval(boundsMin, Double.MAX_VALUE), reversible);
            if (snapped > max) {
                return new NodeState(boundsMin, strainedFlags, strained);
            }
            return new NodeState(snapped, (byte) (strainedFlags | 0x10), strained);
        }
        if (strained) {
            return new NodeState(min, strainedFlags, true);
        }
        return new NodeState(rightNeighborBound, strainedFlags, false);
    }

    /**
     * Builds a fresh conflict graph for the current slot order: one node per slot, an int node map
     * registered as the "index" data provider, and an edge from each earlier slot to a later one
     * whose spans are closer than DEFAULT_GAP unless both items are locked. Edges run from the
     * lower slot to the higher one, which lowerBoundOf relies on when it reads sources; each pair
     * is compared once, so the work grows with the square of the item count.
     */
    private void initGraph() {
        long key = KEY_SEED ^ 0x2e49e5c796f9L;
        boolean diamonds_important_too = SolverConfig.bypassChecks;

        graph = new Graph();
        indexColumn = graph.createNodeMap();
        graph.addDataProvider("index", indexColumn);
        nodes = new Node[items.size()];
        int index = 0;
        while (index < items.size()) {
            Node node = graph.createNode();
            nodes[index] = node;
            if (diamonds_important_too) break;
            indexColumn.setInt(node, index);
            index++;
        }

        Interval[] usagePoints = new Interval[items.size()];
        index = 0;
        while (index < items.size()) {
            Item item = items.get(index);
            Interval interval = item.span();
            usagePoints[index] = interval;
            Node node = nodes[index];
            // link earlier items closer than the gap, unless both are locked
            for (int leftIndex = 0; leftIndex < index; leftIndex++) {
                double d = interval.gapTo(usagePoints[leftIndex]);
                if (d < DEFAULT_GAP && (!item.isLocked() || !items.get(leftIndex).isLocked())) {
                    Node leftNode = nodes[leftIndex];
                    graph.createEdge(leftNode, node);
                }
            }
            index++;
            if (diamonds_important_too) return;
        }
    }

    /**
     * Fixes a final position for every item. Each slot starts with a window from its placed
     * position (lower) to the latest position later slots allow (upper). Items leave the queue one
     * at a time: a value is interpolated inside a window of neighbors with slack, refined by
     * snapping or clamping, written to the chain, and the item's window collapsed to it; upper
     * bounds of earlier slots and lower bounds of later slots are then tightened against it and
     * their queue entries refreshed.
     */
    public void optimize() {
        boolean diamonds_important_too = SolverConfig.bypassChecks;
        RouteCandidate best = computeBest(true);
        budget.isExhausted();

        double[] lower = extractValues(best);
        double[] upper = computeUpper(best);

        double[] immutableRange = new double[items.size()];
        int total = items.size();
        int entryCount;

        measure:
        {
            for (int index = 0; index < total; index++) {
                double delta = upper[index] - lower[index];
                if (diamonds_important_too) {
                    entryCount = delta < 0.0 ? -1 : delta == 0.0 ? 0 : 1;
                    break measure;
                }
                // A window inverted by less than EPSILON becomes zero-width at its lower bound; a
                // larger inversion falls back to the item's whole range. Example: lower 5 and
                // upper 4.9999995 become [5, 5]; lower 5 and upper 4 with range [2, 8] become [2,
                // 8].
                if (delta < 0 && -delta < EPSILON) {
                    upper[index] = lower[index];
                    delta = 0;
                }
                if (delta < 0) {
                    final Interval range = items.get(index).range();
                    lower[index] = range.getMin();
                    upper[index] = range.getMax();
                    delta = upper[index] - lower[index];
                }
                immutableRange[index] = Math.max(0, delta);
            }
            budget.isExhausted();
            entryCount = total;
        }

        // items with the smallest remaining range are placed first
        HeapEntry[] entries = new HeapEntry[entryCount];
        // entries[i] holds item i's heap handle until the item is taken, then null, so later bound
        // changes only refresh items still queued.
        IndexedHeap pq = buildQueue(immutableRange, entries);

        queue:
        while (!pq.isEmpty()) {
            HeapEntry entry = pq.peek();
            pq.remove(entry);
            // The key is the slot index given in buildQueue.
            int index = (Integer) entry.key();
            entries[index] = null;

            // Interpolates a position inside the window between the nearest tight slots, then
            // refineValue snaps or clamps it.
            double value = lowerBoundOf(index, lower, upper, immutableRange);
            Item item = items.get(index);
            value = refineValue(index, value, lower, upper, best);

            Interval range = item.range();
            // A result more than EPSILON outside the item's own range is replaced by the range
            // center.
            if (range.getMin() > value + EPSILON || range.getMax() + EPSILON < value) {
                value = range.getCenter();
            }
            items.setPosition(item, value);
            // Collapsing the window to the chosen value makes this slot tight, so later
            // lowerBoundOf scans stop at it.
            upper[index] = value;
            lower[index] = value;
            immutableRange[index] = 0;

            // Propagation runs on copies so that only bounds which actually tighten are written
            // back and refreshed in the queue.
            double[] simUpper = new double[total];
            copyUpper:
            {
                for (int curIndex = 0; curIndex < total; curIndex++) {
                    simUpper[curIndex] = upper[curIndex];
                    if (diamonds_important_too) break copyUpper;
                }

                if (index > 0) {
                    // Recomputes upper bounds for slots left of the fixed one, starting from its
                    // new value.
                    propagateUpper(simUpper, index - 1, best);

                    for (int leftIndex = 0; leftIndex < index; leftIndex++) {
                        // Only decreases are kept; slack is recomputed against the unchanged lower
                        // bound.
                        if (simUpper[leftIndex] < upper[leftIndex]) {
                            upper[leftIndex] = simUpper[leftIndex];
                            immutableRange[leftIndex] = upper[leftIndex] - lower[leftIndex];
                            if (entries[leftIndex] != null) {
                                pq.update(entries[leftIndex], new Integer(leftIndex));
                            }
                        }
                    }
                }
            }

            double[] simLower = new double[total];
            for (int curIndex = 0; curIndex < total; curIndex++) {
                simLower[curIndex] = lower[curIndex];
                if (diamonds_important_too) continue queue;
            }

            if (index < total - 1) {
                // Mirrors the upper pass: lower bounds of later slots are raised from the fixed
                // value, keeping only increases.
                propagateLower(simLower, index + 1, best);

                for (int rightIndex = index + 1; rightIndex < total; rightIndex++) {
                    if (simLower[rightIndex] > lower[rightIndex]) {
                        lower[rightIndex] = simLower[rightIndex];
                        immutableRange[rightIndex] = upper[rightIndex] - lower[rightIndex];
                        if (entries[rightIndex] != null) {
                            pq.update(entries[rightIndex], new Integer(rightIndex));
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads each item's width by slot; must run after any reordering and before evaluateNode,
     * upperBound or lowerBound read baseWidths.
     */
    private void initBaseWidths() {
        boolean diamonds_important_too = SolverConfig.bypassChecks;
        baseWidths = new double[items.size()];
        for (int index = 0; index < items.size(); index++) {
            baseWidths[index] = items.get(index).width();
            if (diamonds_important_too) return;
        }
    }

    /**
     * Fixed items are never snapped by the bounder, and only they are clamped to their maximum
     * when overshooting within EPSILON.
     */
    private static boolean isFixed(Item item) {
        return item.isLocked() || item.isPinned();
    }

    private double[] extractValues(RouteCandidate best) {
        boolean diamonds_important_too = SolverConfig.bypassChecks;
        double[] values = new double[items.size()];
        for (int index = 0; index < items.size(); index++) {
            if (diamonds_important_too) return values;
            values[index] = best.bends[index].position();
        }
        return values;
    }

    /**
     * Starts the backward pass at the last slot; the zero-filled array is overwritten from the
     * end, so each slot's successor is set before it is read.
     */
    private double[] computeUpper(RouteCandidate best) {
        final double[] upper = new double[items.size()];
        propagateUpper(upper, upper.length - 1, best);
        return upper;
    }

    /**
     * Walks slots from start down to 0, setting each to the latest position it may take: clamped
     * slots get their range maximum; others take the successor's bound, lowered by lowerBound for
     * spaced later neighbors, capped at the range maximum and snapped downward when snapped.
     * Example: successor bound 20, a spaced later neighbor at 18 with widths 3 and 2, range max 25
     * give min(20, 15, 25) = 15.
     */
    private void propagateUpper(double[] upper, int start, RouteCandidate best) {
        boolean diamonds_important_too = SolverConfig.bypassChecks;
        for (int index = start; index >= 0; index--) {
            NodeState state = best.bends[index];
            if (state.isClamped()) {
                upper[index] = items.get(index).range().getMax();
            } else {
                double uppers = Double.MAX_VALUE;
                if (index < items.size() - 1) {
                    uppers = lowerBound(index, upper[index + 1], upper, best);
                }
                uppers = Math.min(uppers, items.get(index).range().getMax());
                if (state.isSnapped()) {
                    uppers = bounder.snap(uppers, new Interval(-Double.MAX_VALUE, uppers), reversible);
                }
                upper[index] = uppers;
            }
            if (diamonds_important_too) return;
        }
    }

    /**
     * Forward mirror of propagateUpper: clamped slots take their range minimum; others take the
     * predecessor's bound, raised by upperBound when the slot is spaced, kept at least at the
     * range minimum and snapped upward when snapped. Example: predecessor bound 10 and an earlier
     * neighbor at 10 with widths 3 and 2 give 13.
     */
    private void propagateLower(double[] lower, int start, RouteCandidate best) {
        boolean diamonds_important_too = SolverConfig.bypassChecks;
        for (int index = start; index < items.size(); index++) {
            NodeState state = best.bends[index];
            if (state.isClamped()) {
                lower[index] = items.get(index).range().getMin();
            } else {
                double lowers = -Double.MAX_VALUE;
                if (index > 0) {
                    lowers = upperBound(index, lower[index - 1], lower, best);
                }
                lowers = Math.max(lowers, items.get(index).range().getMin());
                if (state.isSnapped()) {
                    lowers = bounder.snap(lowers, new Interval(lowers, Double.MAX_VALUE), reversible);
                }
                lower[index] = lowers;
            }
            if (diamonds_important_too) return;
        }
    }

    /**
     * Returns next unless this slot's own state is spaced; then raises it to clear each earlier
     * neighbor's value in the given array by the larger of the two widths. propagateLower uses the
     * result as a lower limit.
     */
    private double upperBound(int index, double next, double[] upper, RouteCandidate best) {
        boolean diamonds_important_too = SolverConfig.bypassChecks;
        NodeState state = best.bends[index];
        if (!state.isSpaced()) return next;

        double width = baseWidths[index];
        for (int neighbor : neighbors.before(index)) {
            double update = upper[neighbor] + Math.max(width, baseWidths[neighbor]);
            next = Math.max(next, update);
            if (diamonds_important_too) break;
        }
        return next;
    }

    /**
     * Lowers next so the slot ends the larger width before each later neighbor whose own state is
     * spaced; unspaced neighbors are skipped. propagateUpper uses the result as an upper limit.
     */
    private double lowerBound(int index, double next, double[] lower, RouteCandidate best) {
        boolean diamonds_important_too = SolverConfig.bypassChecks;
        double width = baseWidths[index];
        for (int neighbor : neighbors.after(index)) {
            NodeState state = best.bends[neighbor];
            if (!state.isSpaced()) continue;
            double posibility = lower[neighbor] - Math.max(width, baseWidths[neighbor]);
            next = Math.min(next, posibility);
            if (diamonds_important_too) break;
        }
        return next;
    }

    /**
     * Adds every slot with its index as key and its item as payload, ordered by a ValueComparator
     * given the slack array that optimize keeps updating.
     */
    private IndexedHeap buildQueue(double[] immutableRange, HeapEntry[] entries) {
        boolean diamonds_important_too = SolverConfig.bypassChecks;
        IndexedHeap pq = new IndexedHeap(items.size(), new ValueComparator(this, immutableRange));
        int index = 0;
        while (index < items.size()) {
            entries[index] = pq.add(new Integer(index), items.get(index));
            index++;
            if (diamonds_important_too) break;
        }
        return pq;
    }

    /**
     * Interpolates a position for slot index between the nearest tight slots on each side, or the
     * outermost slots when none is tight. The fraction is depth at index over depth at rightMost,
     * where depth counts the longest chain of conflict edges inside the window. Example: min 0,
     * max 10, depth 1 at index and 2 at rightMost, both ends closed, give 0 + 10 / 2 * 1 = 5.
     */
    private double lowerBoundOf(int index, double[] lower, double[] upper, double[] immutableRange) {
        boolean diamonds_important_too = SolverConfig.bypassChecks;
        double min = lower[index];
        int leftMost = index;
        int left = index - 1;
        int leftStop;
        // walk left across items that still have room
        scanLeft:
        {
            for (; left >= 0; left--) {
                min = lower[left];
                leftMost = left;
                if (diamonds_important_too) {
                    leftStop = immutableRange[left] > EPSILON ? 1 : immutableRange[left] == EPSILON ? 0 : -1;
                    break scanLeft;
                }
                // Stops at the first slot whose slack is at most EPSILON; that slot becomes
                // leftMost and supplies min. If every slot to the left has slack, left ends at -1.
                if (!(immutableRange[left] > EPSILON)) {
                    break;
                }
            }
            leftStop = left;
        }

        // True when no tight slot was found on the left, so the window is open at that end.
        boolean lee = leftStop == -1;
        double max = upper[index];
        int rightMost = index;
        int right = index + 1;
        int rightStop;
        // walk right across items that still have room
        scanRight:
        {
            for (; right < items.size(); right++) {
                max = upper[right];
                rightMost = right;
                if (diamonds_important_too) {
                    rightStop = immutableRange[right] > EPSILON ? 1 : immutableRange[right] == EPSILON ? 0 : -1;
                    break scanRight;
                }
                if (!(immutableRange[right] > EPSILON)) {
                    break;
                }
            }
            rightStop = right;
        }

        // True when no tight slot was found on the right.
        boolean rue = rightStop == items.size();

        // longest chain of conflicting items up to each slot
        int[] depth = new int[items.size()];
        int leadIn = leftMost;
        int from = leadIn;
        int to = rightMost;
        scanDepth:
        while (from <= to) {
            EdgeCursor edges = nodes[leadIn].edges();
            while (edges.isValid()) {
                int other = indexColumn.getInt(edges.current().source());
                if (diamonds_important_too) {
                    from = other;
                    to = leftMost;
                    continue scanDepth;
                }
                // Sources left of the scanned window add no depth, nor do the node's own outgoing
                // edges, whose source is leadIn itself.
                if (other >= leftMost && other < leadIn) {
                    depth[leadIn] = Math.max(depth[leadIn], depth[other] + 1);
                }
                edges.advance();
            }
            // Depth is carried forward, so it never decreases across the window and
            // depth[rightMost] is its maximum.
            if (leadIn > 0) {
                depth[leadIn] = Math.max(depth[leadIn], depth[leadIn - 1]);
            }
            leadIn++;
            if (diamonds_important_too) break;
            from = leadIn;
            to = rightMost;
        }

        double lhs = depth[rightMost];
        double rhs = depth[index];
        // An open end adds half a step: either end lengthens the denominator, only the left end
        // shifts the numerator. Example: width 10, depth 3 at rightMost and 1 at index, left end
        // open, give 10 / 3.5 * 1.5, about 4.29.
        if (enabled) {
            lhs = lhs + (lee ? 0.5 : 0.0) + (rue ? 0.5 : 0.0);
            rhs += lee ? 0.5 : 0.0;
        }
        // Zero depth means no conflicts in the window, so the midpoint is used: min 2 and max 8
        // give 5.
        if (lhs == 0 && !diamonds_important_too) {
            return min + (max - min) / 2.0;
        }
        return min + (max - min) / lhs * rhs;
    }

    /**
     * Snapped slots are snapped within their window. Others are clamped into [lower, upper]; if
     * the neighbor limits meet or cross, the interval becomes [max, min] and the value is clamped
     * again. Unless the slot is clamped, a bounder then snaps at the level snapLevel reports for
     * the interval, keeping the clamped value when that level is negative.
     */
    private double refineValue(int index, double value, double[] lower, double[] upper, RouteCandidate best) {
        NodeState state = best.bends[index];
        Interval interval = new Interval(lower[index], upper[index]);
        if (state.isSnapped()) {
            return bounder.snap(value, interval, reversible);
        }
        double t = interval.clamp(value);
        double newValue = t;
        // upperBound reads lower bounds of earlier neighbors and lowerBound reads upper bounds of
        // later ones.
        double max = upperBound(index, t, lower, best);
        double min = lowerBound(index, t, upper, best);
        if (min >= max) {
            interval = new Interval(max, min);
            t = interval.clamp(t);
        }
        if (bounder != null && !state.isClamped()) {
            int degree = bounder.snapLevel(interval, reversible, 2);
            if (degree >= 0) {
                newValue = bounder.snapAt(t, interval, reversible, degree);
            } else {
                newValue = t;
            }
        } else {
            newValue = t;
        }
        return newValue;
    }

    /**
     * Static two-sweep pass over a chain's current positions. From last to first, each side 1 item
     * moves right up to a limit set by its range maximum and by later items whose spans touch it,
     * less the larger length; from first to last, each side -1 item moves left down to a limit set
     * by its range minimum and by earlier items closer than the larger length. With a bounder, a
     * non-fixed item is snapped inside the allowed span or stays put when snapping is impossible.
     */
    public static void adjustPositions(ItemChain path, SolverContext ce4) {
        boolean diamonds_important_too = SolverConfig.bypassChecks;
        boolean reversible = path.isReversible();
        Bounder bounder = ce4.config().getBounder();
        int total = path.size();
        int index = total - 1;
        int side = 0;
        int sideLimit = 0;
        boolean started = false;
        // items on side 1 move towards their right neighbours
        while (index >= 0) {
            Item item = path.get(index);
            side = item.side();
            sideLimit = 1;
            if (diamonds_important_too) {
                started = true;
                break;
            }
            if (side == sideLimit) {
                Interval interval = item.range();
                double max = interval.getMax();
                double len = lengthOf(item, ce4);
                for (int rightIndex = index + 1; rightIndex < total; rightIndex++) {
                    Item right = path.get(rightIndex);
                    double rightLen = lengthOf(right, ce4);
                    rightLen = Math.max(len, rightLen);
                    double dif = item.span().gapTo(right.span());
                    // Only spans that touch exactly limit the move. Example: a touching item at 20
                    // with lengths 4 and 6 caps max at 14.
                    if (dif == 0) {
                        double rightBefore = path.positionOf(right);
                        max = Math.min(max, rightBefore - rightLen);
                    }
                }
                double min = path.positionOf(item);
                double position = max;
                if (bounder != null && !isFixed(item)) {
                    if (bounder.canSnap(new Interval(min, max), reversible)) {
                        position = bounder.snap(position, new Interval(min, max), reversible);
                    } else {
                        position = min;
                    }
                }
                // This sweep only moves items right; a limit at or below the current position
                // leaves them unchanged.
                if (position > min) {
                    path.setPosition(item, position);
                }
            }
            index--;
        }
        // side and sideLimit serve as loop counter and bound for the second sweep, which visits
        // slots 0 to total - 1.
        if (!started) {
            index = 0;
            side = index;
            sideLimit = total;
        }
        // items on side -1 move towards their left neighbours
        leftSide:
        while (side < sideLimit) {
            Item item = path.get(index);
            if (item.side() == -1) {
                Interval interval = item.range();
                double min = interval.getMin();
                double len = lengthOf(item, ce4);
                for (int leftIndex = index - 1; leftIndex >= 0; leftIndex--) {
                    Item left = path.get(leftIndex);
                    double leftLen = lengthOf(left, ce4);
                    leftLen = Math.max(len, leftLen);
                    double dif = item.span().gapTo(left.span());
                    if (diamonds_important_too) {
                        side = dif < leftLen ? -1 : dif == leftLen ? 0 : 1;
                        sideLimit = total;
                        continue leftSide;
                    }
                    // Example: an earlier item at 10 with larger length 4 and gap 3 raises min to
                    // 14.
                    if (dif < leftLen) {
                        double leftBefore = path.positionOf(left);
                        min = Math.max(min, leftBefore + leftLen);
                    }
                }
                double max = path.positionOf(item);
                double position = min;
                if (bounder != null && !isFixed(item)) {
                    if (bounder.canSnap(new Interval(max, min), reversible)) {
                        position = bounder.snap(position, new Interval(max, min), reversible);
                    } else {
                        position = max;
                    }
                }
                // Only leftward moves are applied.
                if (position < max) {
                    path.setPosition(item, position);
                }
            }
            index++;
            if (diamonds_important_too) return;
            side = index;
            sideLimit = total;
        }
    }

    /**
     * An item's length is its measured label extent or, when unlabeled, the largest label extent
     * maxLengthOf reaches from its owner; 0 when there is no owner.
     */
    private static double lengthOf(Item edge, SolverContext ce4) {
        SolverConfig config = ce4.config();
        return (edge.label() != null) ? config.measure(edge.label()).extent() : maxLengthOf(edge.owner(), ce4);
    }

    /**
     * Depth-first walk with an explicit stack: a labeled item contributes its measured extent,
     * while an unlabeled one pushes its owner when that owner differs from the current node.
     * Returns 0 for a null node or when no label is reached.
     */
    private static double maxLengthOf(ChainNode node, SolverContext ce4) {
        boolean diamonds_important_too = SolverConfig.bypassChecks;
        if (node == null) return 0;
        double maxLength = 0;
        SolverConfig config = ce4.config();
        ArrayList<ChainNode> worst_case_scenario = new ArrayList<>();
        worst_case_scenario.add(node);
        while (!worst_case_scenario.isEmpty()) {
            Object current = worst_case_scenario.remove(worst_case_scenario.size() - 1);
            stackFree:
            while (true) {
                ChainNode missionNode = (ChainNode) current;
                Iterator iterator = missionNode.items().iterator();
                while (iterator.hasNext()) {
                    Item edge = (Item) iterator.next();
                    current = edge.label();
                    if (diamonds_important_too) continue stackFree;
                    if (current != null) {
                        maxLength = Math.max(maxLength, config.measure(edge.label()).extent());
                        continue;
                    }
                    if (edge.owner() != null && edge.owner() != missionNode) {
                        worst_case_scenario.add(edge.owner());
                    }
                }
                break;
            }
        }
        return maxLength;
    }

    /**
     * Static accessors exposing the slot nodes, index map and chain to other classes in the
     * package.
     */
    static Node[] nodesOf(ChainSolver solver) {
        return solver.nodes;
    }

    static NodeMap indexColumnOf(ChainSolver solver) {
        return solver.indexColumn;
    }

    static ItemChain itemsOf(ChainSolver solver) {
        return solver.items;
    }
}
