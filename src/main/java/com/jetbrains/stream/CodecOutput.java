package com.jetbrains.stream;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes stream codecs to an output stream, each as its count followed by its content.
 */
final class CodecOutput {
    final DataOutputStream data;

    private CodecOutput(OutputStream out) {
        this.data = new DataOutputStream(out);
    }

    static CodecOutput open(OutputStream out) {
        return new CodecOutput(out);
    }

    // The entry's name comes first; prefix and tag are the caller's opaque key parts.
    static CodecOutput openNamed(OutputStream out, long prefix, String name, short tag) throws IOException {
        CodecOutput output = new CodecOutput(out);
        output.data.writeUTF(name);
        return output;
    }

    // tag and key are the caller's opaque key parts and are only handed on.
    void write(short tag, long key, AbstractStreamCodec codec) throws IOException {
        int count = codec.readCount();
        data.writeInt(count);
        codec.decode(count, (byte) tag, (int) key, this, false);
        data.flush();
    }
}
