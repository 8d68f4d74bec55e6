package com.jetbrains.protocol.codec;

import com.jetbrains.base.core.runtime.util.data.cache.Cache;

/**
 * The cipher behind {@link CipherBlockFactory}. Its key is not part of this code, so it
 * encrypts nothing: a transform fails plainly.
 */
public class CipherEngine {
   public int blockSize(Cache cache) {
      return cache.getData().length;
   }

   public byte[] transform(byte[] data, int blockSize, int word, char middle, short tail) {
      throw new UnsupportedOperationException("no cipher key");
   }
}
