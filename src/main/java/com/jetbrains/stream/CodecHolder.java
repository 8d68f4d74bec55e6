package com.jetbrains.stream;

/**
 * Something that can be turned into its stream codec form.
 */
public interface CodecHolder {
    AbstractStreamCodec normalize(char a, int b, char c);
}
