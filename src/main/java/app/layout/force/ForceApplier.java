/*
 * Callback that writes a node style's displacement for a context into a sink.
 */
package app.layout.force;

interface ForceApplier {

    void apply(NodeStyle nodeStyle, LayoutContext layoutContext, DisplacementSink displacementSink);

}
