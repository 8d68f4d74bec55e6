package app.layout.force;

/**
 * The route of an edge: the centres and radii of its ends, and the spring it belongs to.
 */
interface EdgeRoute {
    Spring getSpring();

    double getStartX();

    double getStartY();

    double getStartRadius();

    double getEndX();

    double getEndY();

    double getEndRadius();

    /**
     * A spring, known by its key.
     */
    interface Spring {
        Object getKey();
    }
}
