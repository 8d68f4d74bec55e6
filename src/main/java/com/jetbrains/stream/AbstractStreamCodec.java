/*
 * Base for stream codecs that forwards writes to CodecOutput and compares codecs, leaving hashing,
 * counting, decoding and the equivalence test to subclasses. Each public method packs its small
 * arguments into one long and XORs it with a fixed constant, adding the class-wide key for
 * comparisons. It then splits the result into the narrower values the next call takes. The key is
 * computed once from KeyBlock when the class loads.
 */
package com.jetbrains.stream;

import app.table.KeyBlock;

import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractStreamCodec extends Codec {
    AbstractStreamCodec() {
    }

    private static final long key;
    private static boolean initialized;

    // Arguments are packed into one long and unmasked with fixed keys before being forwarded.
    @Override
    public void writeTo(int n, short s, OutputStream out, short a) throws IOException {
        // Bit layout: n fills bits 32–63, s bits 16–31 and a bits 0–15. After the XOR, the top 16
        // bits go out as a short and the low 48 bits as a long.
        long stripped = ((long) n << 32 | (long) s << 48 >>> 32 | (long) a << 48 >>> 48) ^ 0x518ee0b8396cL;
        CodecOutput.open(out).write((short) (int) (stripped >>> 48), stripped << 16 >>> 16, this);
    }

    @Override
    public void writeEntry(int n, OutputStream out, byte b, String s, int i) throws IOException {
        // n fills bits 32–63, the byte b bits 24–31 and the low 24 bits of i bits 0–23, so any
        // higher bits of i are dropped.
        long packed = (long) n << 32 | (long) b << 56 >>> 32 | (long) i << 40 >>> 40;
        long prefixKey = packed ^ 0x6946fe574e6cL;
        long prefix = prefixKey >>> 16;
        int tag = (int) (prefixKey << 48 >>> 48);
        long codeKey = packed ^ 0x6a7e79fff980L;
        // Two different XOR masks over the same packed value give the prefix and tag for openNamed
        // and, separately, the short and long passed to write.
        CodecOutput.openNamed(out, prefix, s, (short) tag).write((short) (int) (codeKey >>> 48), codeKey << 16 >>> 16, this);
    }

    @Override
    public abstract int hashCode();

    @Override
    public final boolean equals(Object obj) {
        // Every argument here comes from key alone, so obj's contents reach isEquivalent only
        // through what normalize returns.
        long stripped = key ^ 0x23a37f731acaL;
        long checkKey = stripped ^ 0x54c54b425516L;
        long checkArg = checkKey >>> 8;
        int checkFlag = (int) (checkKey << 56 >>> 56);
        long viewKey = stripped ^ 0x4f6ae87e2845L;
        int viewArg1 = (int) (viewKey >>> 48);
        int viewArg2 = (int) (viewKey << 16 >>> 32);
        int viewArg3 = (int) (viewKey << 48 >>> 48);
        return obj == this || (obj instanceof CodecHolder && isEquivalent(((CodecHolder) obj).normalize((char) viewArg1, viewArg2, (char) viewArg3), checkArg, (byte) checkFlag));
    }

    public final boolean matches(short material, AbstractStreamCodec aStreamCodec, short codecVersion2, int id2) {
        long stripped = ((long) material << 48 | (long) codecVersion2 << 48 >>> 16 | (long) id2 << 32 >>> 32) ^ key ^ 0x73a048c4f907L;
        // The same instance short-circuits to true. Otherwise the top 56 bits of the unmasked
        // value become the long argument and the low 8 bits the byte.
        return this == aStreamCodec || this.isEquivalent(aStreamCodec, stripped >>> 8, (byte) (int) (stripped << 56 >>> 56));
    }

    @Override
    public final AbstractStreamCodec encode(char a, int b, char c) {
        return this;
    }

    AbstractStreamCodec asBase() {
        return this;
    }

    AbstractStreamCodec asSelf() {
        return this;
    }

    abstract int readCount() throws IOException;

    public static void setInitialized(boolean initialized) {
        AbstractStreamCodec.initialized = initialized;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isUninitialized() {
        return !isInitialized();
    }

    abstract void decode(int count, byte texture, int rarity, CodecOutput keys, boolean eq) throws IOException;

    abstract boolean isEquivalent(AbstractStreamCodec store, long deltaLocation, byte block);

    static {
        // Runs once at class load, so key is fixed before any method reads it.
        key = KeyBlock.forSeed(-4148844713117670756L, 8280933495968367690L, null).derive(269694571953878L);
        if (!isUninitialized()) {
            setInitialized(true);
        }
    }

}
