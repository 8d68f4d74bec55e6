/*
 * Marker interface that adds no members to those of Base.
 */
package com.jetbrains.util.lookup;

public interface ExtendedMarker extends Base {
}
