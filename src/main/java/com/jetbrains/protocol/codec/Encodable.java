package com.jetbrains.protocol.codec;

/**
 * Marks a codec that builds its stream form from parts.
 */
public interface Encodable {
}
