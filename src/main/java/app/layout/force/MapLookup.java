package app.layout.force;

import app.util.DataProviderAdapter;

/**
 * Lookup that maps a key through the map of the layout configuration and
 * falls back to the key itself.
 */
class MapLookup extends DataProviderAdapter {

    private final LayoutConfig config;

    /**
     * Constructs a new instance of this class.
     *
     * @param config
     *          the layout configuration that provides the map.
     *
     */
    MapLookup(LayoutConfig config) {
        super();
        this.config = config;
    }


    public Object get(Object key) {
        // A key with no entry, or one mapped to null, resolves to itself.
        Object result = LayoutConfig.getNodeMap(config).get(key);
        if (result == null) {
            result = key;
        }
        return result;
    }
}
