/*
 * Fixed set of three service kinds, each pairing a name with an implementation class. During class
 * initialization the names are decrypted with DES in CBC mode, decoded and interned before the
 * three constants are built. The key is derived from KeyBlock. Any failure is rethrown unwrapped
 * and stops the class from initializing.
 */
package com.jetbrains.util.lookup;

import app.table.KeyBlock;

import com.jetbrains.base.core.runtime.util.lookup.config.ExtendedConfig;
import com.jetbrains.base.core.runtime.util.lookup.config.Settings;
import com.jetbrains.protocol.codec.Handler;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class ServiceKind {
   private final String serviceName;
   private final Class implType;
   public static final ServiceKind TYPE_DEFAULT;
   public static final ServiceKind TYPE_SECONDARY;
   public static final ServiceKind TYPE_EXTENDED;
   private static int[] intTable;

   private ServiceKind(String serviceName, Class implType) {
      this.serviceName = serviceName;
      this.implType = implType;
   }

   static String getServiceName(ServiceKind kind) {
      return kind.serviceName;
   }

   public static void setIntTable(int[] table) {
      intTable = table;
   }

   public static int[] getIntTable() {
      return intTable;
   }

   static Class getImplType(ServiceKind kind) {
      return kind.implType;
   }

   static {
      try {
         long key = KeyBlock.create(5396116043572042528L, 8290511299524541002L, null).derive(106051688024522L) ^ 0x73f32c7a252eL;
         if(getIntTable() != null) {
            setIntTable(new int[2]);
         }

         Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
         SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
         byte[] keyBytes = new byte[8];
         // The key long is written big-endian, with byte i taking bits 63-8i down to 56-8i;
         // 0x0102030405060708 gives bytes 01 to 08.
         keyBytes[0] = (byte)(key >>> 56);
         for(int index = 1; index < 8; index++) {
            keyBytes[index] = (byte)(key << index * 8 >>> 56);
         }

         cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
         String[] names = new String[3];
         int count = 0;
         String encoded = "";
         int length = encoded.length();
         // the first chunk is 16 chars long, every later chunk is prefixed by its length
         int chunk = 16;
         // offset starts at -1 so the first increment lands on 0; on later passes the increment
         // skips the length char just read.
         int offset = -1;

         while(true) {
            ++offset;
            String name = decodeString(cipher.doFinal(encoded.substring(offset, offset + chunk).getBytes("ISO-8859-1"))).intern();
            // names has three slots, one per constant below, so a fourth chunk would overflow it.
            names[count++] = name;
            if((offset += chunk) >= length) {
               break;
            }

            // The char after a chunk gives the next chunk's length: a char of value 24 at offset
            // 16 makes the next chunk span offsets 17 to 40.
            chunk = encoded.charAt(offset);
         }

         TYPE_DEFAULT = new ServiceKind(names[0], Handler.class);
         TYPE_SECONDARY = new ServiceKind(names[1], Settings.class);
         TYPE_EXTENDED = new ServiceKind(names[2], ExtendedConfig.class);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   // turns one-, two- and three-byte UTF-8 style sequences back into chars
   private static String decodeString(byte[] bytes) {
      int count = 0;
      int length = bytes.length;
      char[] chars = new char[length];
      for(int index = 0; index < length; index++) {
         int value = 0xff & bytes[index];
         // Bytes below 0xC0 map straight to the same char, continuation bytes included.
         if(value < 192) {
            chars[count++] = (char)value;
         } else if(value < 224) {
            // In the two-byte form, five bits come from the lead byte and six from the next, e.g.
            // C3 A9 gives 0xC0 | 0x29 = 0xE9.
            char high = (char)((char)(value & 0x1f) << 6);
            index++;
            char combined = (char)(high | (char)(bytes[index] & 0x3f));
            chars[count++] = combined;
         } else if(index < length - 2) {
            char high = (char)((char)(value & 0xf) << 12);
            index++;
            char middle = (char)(high | (char)(bytes[index] & 0x3f) << 6);
            index++;
            char combined = (char)(middle | (char)(bytes[index] & 0x3f));
            chars[count++] = combined;
         }
      }

      // chars is sized for one char per byte, so only the first count entries are kept.
      return new String(chars, 0, count);
   }
}
