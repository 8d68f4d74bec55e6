package app.util;

/**
 * Creates the data maps of a layout run.
 */
public final class MapFactories {

    public static final MapFactories DEFAULT = new MapFactories();

    private MapFactories() {
    }

    /**
     * The factory shared by all layouts, which is {@link #DEFAULT}.
     */
    public static MapFactories shared() {
        return DEFAULT;
    }

    public DataMap createMap() {
        return new DataMap();
    }
}
