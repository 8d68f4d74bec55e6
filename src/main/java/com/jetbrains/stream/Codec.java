package com.jetbrains.stream;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A codec: it encodes itself into a stream codec, which is what gets written. The three
 * arguments of encode form one key, as in its implementations.
 */
public abstract class Codec implements CodecHolder {
    public abstract AbstractStreamCodec encode(char a, int b, char c);

    @Override
    public AbstractStreamCodec normalize(char a, int b, char c) {
        return encode(a, b, c);
    }

    public void writeTo(int n, short s, OutputStream out, short a) throws IOException {
        encode((char) s, n, (char) a).writeTo(n, s, out, a);
    }

    public void writeEntry(int n, OutputStream out, byte b, String s, int i) throws IOException {
        encode((char) b, n, (char) i).writeEntry(n, out, b, s, i);
    }
}
