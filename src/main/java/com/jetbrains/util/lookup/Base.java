package com.jetbrains.util.lookup;

/**
 * The marker base under the name that {@link ExtendedMarker} extends.
 */
public interface Base extends Marker {
}
