/*
 * Bundles the phases and force of a grouping-aware layout with the Grouping and descendant list
 * they share. The constructor wires GraphCleaner and LayoutInitializer as the first two phases and
 * a SpringForce built over this instance. LayoutInitializer fills grouping and subgraph through
 * the static setters. createThirdStep builds a new ThirdStep on each call rather than caching one.
 */
package app.layout.force;

import app.graph.NodeList;
import app.layout.grouping.Grouping;

final class LayoutState extends SpringForceSource {

    private LayoutPhase firstStep;
    private LayoutPhase secondStep;
    private Force forceField;
    private Parameters parameters;
    private Grouping grouping;
    private NodeList subgraph;


    /**
     * Later phases and the spring force receive this instance and share its grouping and subgraph
     * through the static accessors.
     */
    public LayoutState() {
        super();
        firstStep = new GraphCleaner();
        secondStep = new LayoutInitializer(this);
        forceField = new SpringForce(this);
        parameters = new Parameters();
    }


    public LayoutPhase getFirstStep() {
        return firstStep;
    }


    public LayoutPhase getSecondStep() {
        return secondStep;
    }


    public Force getForceField() {
        return forceField;
    }


    public Parameters getParameters() {
        return parameters;
    }


    public LayoutPhase createThirdStep() {
        return new ThirdStep(this);
    }


    static Grouping getGrouping(LayoutState state) {
        return state.grouping;
    }


    /**
     * Returns its argument so a caller can store and use the value in one expression.
     */
    static Grouping setGrouping(LayoutState state, Grouping grouping) {
        state.grouping = grouping;
        return grouping;
    }


    static NodeList getSubgraph(LayoutState state) {
        return state.subgraph;
    }


    static NodeList setSubgraph(LayoutState state, NodeList subgraph) {
        state.subgraph = subgraph;
        return subgraph;
    }


}
