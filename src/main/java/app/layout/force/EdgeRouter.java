package app.layout.force;

import java.util.Map;

/**
 * Writes the ends of edge routes into a map from spring key to {start x, start y, start radius,
 * end x, end y, end radius}.
 */
final class EdgeRouter {
    private final Map routes;

    private EdgeRouter(Map routes) {
        this.routes = routes;
    }

    static EdgeRouter of(Map routes) {
        return new EdgeRouter(routes);
    }

    void setStart(Object key, double x, double y, double radius) {
        System.arraycopy(new double[] {x, y, radius}, 0, ends(key), 0, 3);
    }

    void setEnd(Object key, double x, double y, double radius) {
        System.arraycopy(new double[] {x, y, radius}, 0, ends(key), 3, 3);
    }

    private double[] ends(Object key) {
        if (!routes.containsKey(key)) {
            routes.put(key, new double[6]);
        }
        return (double[]) routes.get(key);
    }
}
