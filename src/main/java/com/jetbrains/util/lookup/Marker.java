/*
 * Empty interface used as a type tag; Transformer.process takes one.
 */
package com.jetbrains.util.lookup;

public interface Marker {
}
