package com.jetbrains.stream;

import java.io.IOException;
import java.util.Arrays;

/**
 * A stream codec made of a block: it writes the block's parts in turn. The chars and the int
 * of the constructor are the caller's opaque key parts.
 */
public class Record extends AbstractStreamCodec {
    private final Block block;

    public Record(Block block, char first, char second, int word) {
        this.block = block;
    }

    @Override
    int readCount() {
        return block.size;
    }

    @Override
    void decode(int count, byte tag, int key, CodecOutput out, boolean flag) throws IOException {
        for (int index = 0; index < count; index++) {
            out.write(tag, key, block.parts[index]);
        }
    }

    @Override
    boolean isEquivalent(AbstractStreamCodec store, long deltaLocation, byte flag) {
        return store instanceof Record && Arrays.equals(block.parts, ((Record) store).block.parts);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(block.parts);
    }
}
