package com.jetbrains.base.core.runtime.util.data.cache;

/**
 * Holds the data that a cipher block factory encodes.
 */
public interface Cache {
   byte[] getData();
}
