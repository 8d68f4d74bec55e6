package com.jetbrains.protocol.codec;

/**
 * Implementation type of the default service kind.
 */
public interface Handler {
}
