/*
 * Builds Date values for a calendar day at midnight, in a time zone whose id is made once at class
 * load by DES-CBC decrypting a byte string. The key comes from a long combined via KeyBlock, XORed
 * with a constant and split into bytes. Decrypted bytes pass through decodeChars to become the
 * zone id. A static label can be set and read; class load resets it to null.
 */
package com.intellij.dates;

import app.table.KeyBlock;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateFactory {
  private static String label;

  private static final long key = KeyBlock.create(-3837347478556778500L, -8730208542475251280L, null).mix(85038226961611L);
  private static final String timeZoneId;

  static {
    try {
      // XOR gives the 64 bits whose bytes form the DES key.
      long keyBits = key ^ 0x6acbb281f231L;

      setLabel(null);

      Cipher decryptor;
      Cipher cipher = decryptor = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

      // DES key bytes taken from the derived long, most significant byte first
      byte[] keyBytes = new byte[8];
      keyBytes[0] = (byte)(int) (keyBits >>> 56);
      for (int idx = 1; idx < 8; idx++) {
        // Left shift by idx*8, then unsigned right shift by 56, keeps byte idx; for idx 1 that is
        // bits 55 to 48.
        keyBytes[idx] = (byte) (int) (keyBits << idx * 8 >>> 56);
      }

      // Mode 2 is Cipher.DECRYPT_MODE; the IV is all zero bytes.
      cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));

      timeZoneId = decodeChars(decryptor.doFinal("".getBytes("ISO-8859-1"))).intern();
    } catch (Throwable thrown) {
      // Any failure, checked or not, leaves class initialization.
      throw sneakyThrow(thrown);
    }
  }

  public static Date makeDateWithZone(int year, int month, int high, long low, int day) {
    long mixed = ((long) high << 32 | low << 32 >>> 32) ^ key;
    // Only year, month and the last parameter reach the date.
    return makeDate(year, month, day, Calendar.getInstance(TimeZone.getTimeZone(timeZoneId), Locale.US));
  }

  public static Date makeDate(int year, int month, int day, Calendar calendar) {
    // Clearing drops the current time of day, so the result is midnight; month is zero-based.
    calendar.clear();
    calendar.set(year, month, day);
    return calendar.getTime();
  }

  public static void setLabel(String value) {
    label = value;
  }

  public static String getLabel() {
    return label;
  }

  // Decodes one-, two- and three-byte sequences in a UTF-8-like layout
  private static String decodeChars(byte[] bytes) {
    int count = 0;
    int length;
    char[] chars = new char[length = bytes.length];
    for (int pos = 0; pos < length; pos++) {
      int first;
      if ((first = 0xff & bytes[pos]) < 192) {
        chars[count++] = (char) first;
      } else if (first < 224) {
        char high = (char) ((char) (first & 0x1f) << 6);
        pos++;
        char combined = (char) (high | (char) (bytes[pos] & 0x3f));
        chars[count++] = combined;
      } else if (pos < length - 2) {
        char high = (char) ((char) (first & 0xf) << 12);
        pos++;
        char middle = (char) (high | (char) (bytes[pos] & 0x3f) << 6);
        pos++;
        char combined = (char) (middle | (char) (bytes[pos] & 0x3f));
        chars[count++] = combined;
      }
    }
    // count can be below length, since one char comes from each multi-byte sequence.
    return new String(chars, 0, count);
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
