package com.jetbrains.stream;

import java.io.IOException;
import java.util.Arrays;

/**
 * A stream codec holding bytes. The ints and the char of the constructor are the caller's
 * opaque key parts.
 */
public class Frame extends AbstractStreamCodec {
    private final byte[] data;

    public Frame(int word, int middle, byte[] data, char tail) {
        this.data = data;
    }

    @Override
    int readCount() {
        return data.length;
    }

    @Override
    void decode(int count, byte tag, int key, CodecOutput out, boolean flag) throws IOException {
        out.data.write(data, 0, count);
    }

    @Override
    boolean isEquivalent(AbstractStreamCodec store, long deltaLocation, byte block) {
        return store.getClass() == getClass() && Arrays.equals(data, ((Frame) store).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
