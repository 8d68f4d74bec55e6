package com.jetbrains.stream;

/**
 * Holds the parts of a record, up to the count given. The other arguments are the caller's
 * opaque key parts.
 */
public class Block {
    final AbstractStreamCodec[] parts;
    int size;

    public Block(int count, int word, int middle, byte tail) {
        this.parts = new AbstractStreamCodec[count];
    }

    public void add(int word, char middle, short tail, AbstractStreamCodec part) {
        parts[size++] = part;
    }
}
