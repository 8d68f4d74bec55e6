/*
 * Declares four operations on bytes, keys and markers; only transform declares a checked
 * exception, ResourceException.
 */
package com.jetbrains.util.lookup;

public interface Transformer {
   int compute(byte kind, long key);

   byte[] transform(byte[] data, int offset, char first, int count, char second, int flags) throws ResourceException;

   int measure(int value, char first, short second);

   void process(char kind, boolean enabled, int start, int end, Marker marker);
}
