/*
 * Runs the bytes of a cached block through a static CipherEngine and wraps the result in a Frame.
 * encode packs its three arguments into one long, masks it with two constants, and cuts each
 * masked value into engine and frame parameters. The engine is built during class initialization
 * and shared by every instance.
 */
package com.jetbrains.protocol.codec;

import app.support.FlowException;

import com.jetbrains.base.core.runtime.util.data.cache.Cache;
import com.jetbrains.stream.AbstractStreamCodec;
import com.jetbrains.base.core.runtime.util.stream.Codec;
import com.jetbrains.stream.Frame;

public class CipherBlockFactory extends Codec {
   protected Cache cache;
   private static CipherEngine engine;
   private static boolean ready;

   @Override
   public AbstractStreamCodec encode(char high, int middle, char low) {
      // the three arguments form one 48-bit key that is split into the parameters below
      long packed = (long)high << 48 | (long)middle << 32 >>> 16 | (long)low << 48 >>> 48;
      // packed holds high in the top 16 bits, middle in bits 16 to 47 and low in the bottom 16
      // bits. Each slice below is a shift pair: a key of 0x123456789ABC gives word 0x1234, char
      // 0x5678 and short 0x9ABC.
      long engineKey = packed ^ 0x7f1bba629876L;
      int engineWord = (int)(engineKey >>> 32);
      int engineChar = (int)(engineKey << 32 >>> 48);
      int engineShort = (int)(engineKey << 48 >>> 48);
      long frameKey = packed ^ 0x47bb303f3932L;
      int frameWord = (int)(frameKey >>> 32);
      int frameMiddle = (int)(frameKey << 32 >>> 48);
      int frameTail = (int)(frameKey << 48 >>> 48);
      // The engine reports the block size for this cache before transform uses it, so the
      // constructor's cache must be non-null.
      int blockSize = engine.blockSize(this.cache);
      byte[] data = engine.transform(this.cache.getData(), blockSize, engineWord, (char)engineChar, (short)engineShort);
      return new Frame(frameWord, frameMiddle, data, (char)frameTail);
   }

   public CipherBlockFactory(Cache cache) {
      this.cache = cache;
   }

   public static void setReady(boolean value) {
      ready = value;
   }

   public static boolean isReady() {
      return ready;
   }

   static {
      if(isNotReady()) {
         setReady(true);
      }

      engine = new CipherEngine();
   }

   public static boolean isNotReady() {
      boolean current = isReady();

      try {
         return !current;
      } catch (FlowException error) {
         throw checkError(error);
      }
   }

   private static FlowException checkError(FlowException error) {
      return error;
   }
}
