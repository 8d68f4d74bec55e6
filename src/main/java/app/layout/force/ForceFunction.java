/*
 * Maps a node's data and a layout context to a single scalar value.
 */
package app.layout.force;

interface ForceFunction {

    double compute(NodeData nodeData, LayoutContext layoutContext);

}
