package app.layout.force;

import java.util.HashMap;
import java.util.Map;

/**
 * The fixed sizes of a layout: the span kept between nodes and the scale of a node, and a map of
 * node keys.
 */
class LayoutConfig {
    private final double span;
    private final double scale;
    private final Map nodeMap = new HashMap();

    LayoutConfig(double span, double scale) {
        this.span = span;
        this.scale = scale;
    }

    double getSpan() {
        return span;
    }

    double getScale() {
        return scale;
    }

    static Map getNodeMap(LayoutConfig config) {
        return config.nodeMap;
    }
}
