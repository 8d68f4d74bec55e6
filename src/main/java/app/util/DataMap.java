package app.util;

import java.util.HashMap;

/**
 * A map of values by key that can be released once a layout run no longer needs it.
 */
public class DataMap extends HashMap {

    /**
     * Drops every entry.
     */
    public void release() {
        clear();
    }
}
