package com.jetbrains.base.core.runtime.util.stream;

/**
 * The codec base of {@code com.jetbrains.stream}, under the name that the protocol codecs import.
 */
public abstract class Codec extends com.jetbrains.stream.Codec {
}
