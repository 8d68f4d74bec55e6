/*
 * Builds fourteen UUID constants when the class is first loaded: a DES key is derived from a
 * KeyBlock value, then cipher chunks are decrypted one by one, decoded to text, interned, and
 * parsed into the public fields. Any failure is rethrown unchecked, so class initialization fails.
 * The passphrase field is reset during that step if already set.
 */
package com.jetbrains.uuids;

import app.table.KeyBlock;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * UUID constants that are decrypted when the class is initialized.
 */
public class UuidConstants {

  public static UUID uuid12;
  public static UUID uuid0;
  public static UUID uuid6;
  public static UUID uuid1;
  public static UUID uuid10;
  public static UUID uuid7;
  public static UUID uuid13;
  public static UUID uuid2;
  public static UUID uuid9;
  public static UUID uuid3;
  public static UUID uuid8;
  public static UUID uuid11;
  public static UUID uuid4;
  public static UUID uuid5;

  private static String passphrase;

  static {
    try {
      // The 64-bit result, XORed with a constant, supplies all eight DES key bytes below.
      final long keyBits = KeyBlock.of(-7576708356699776086L, -1729023421555565023L, null).keyValue(8483140134797L) ^ 0x331ed1a70b9L;
      if (getPassphrase() != null) {
        setPassphrase("");
      }
      Cipher cipher;
      // Each chunk gets its own doFinal, which resets the cipher, so every chunk decrypts from the
      // zero IV.
      cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
      SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
      byte[] keyBytes = new byte[8];
      // Big-endian split: keyBits 0x0102030405060708 gives key bytes 01 through 08.
      keyBytes[0] = (byte)(keyBits >>> 56);
      for (int j = 1; j < 8; j++) {
        keyBytes[j] = (byte) (keyBits << 8 * j >>> 56);
      }
      cipher.init(
        Cipher.DECRYPT_MODE,
        factory.generateSecret(new DESKeySpec(keyBytes)),
        new IvParameterSpec(new byte[8]));
      // k keeps counting across both loops, so the second loop's strings follow the first's.
      String[] keys = new String[14];
      int k = 0;
      // Encrypted chunks: the first is 40 characters long, each following one is preceded by its length
      String s$ = "";
      // The first chunk is fixed at 40 chars; i = -1 then ++i gives 0, i += 40 gives 40,
      // charAt(40) is the next length, and ++i skips it.
      for (int i = -1, n$ = s$.length(), c$ = (char) 40; ; ) {
        ++i;
        // ISO-8859-1 maps chars 0–255 one-to-one to bytes, restoring the raw cipher bytes.
        keys[k++] = decodeModifiedUtf8(cipher.doFinal((s$.substring(i, i += c$).getBytes("ISO-8859-1")))).intern();
        if (i >= n$) {
          break;
        }
        c$ = s$.charAt(i);
      }
      String s$2 = "";
      for (int i = -1, n$ = s$2.length(), c$ = (char) 40; ; ) {
        ++i;
        keys[k++] = decodeModifiedUtf8(cipher.doFinal((s$2.substring(i, i += c$).getBytes("ISO-8859-1")))).intern();
        if (i >= n$) {
          break;
        }
        c$ = s$2.charAt(i);
      }

      uuid12 = UUID.fromString(keys[12]);
      uuid0 = UUID.fromString(keys[0]);
      uuid6 = UUID.fromString(keys[6]);
      uuid1 = UUID.fromString(keys[1]);
      uuid10 = UUID.fromString(keys[10]);
      uuid7 = UUID.fromString(keys[7]);
      uuid13 = UUID.fromString(keys[13]);
      uuid2 = UUID.fromString(keys[2]);
      uuid9 = UUID.fromString(keys[9]);
      uuid3 = UUID.fromString(keys[3]);
      uuid8 = UUID.fromString(keys[8]);
      uuid11 = UUID.fromString(keys[11]);
      uuid4 = UUID.fromString(keys[4]);
      uuid5 = UUID.fromString(keys[5]);
    }
    catch (Throwable e) {
      // The JVM reports this as ExceptionInInitializerError unless it is already an Error.
      throw sneakyThrow(e);
    }
  }

  public static void setPassphrase(String arg) {
    passphrase = arg;
  }

  public static String getPassphrase() {
    return passphrase;
  }
  /**
   * Bytes below 0xC0 are one char; 0xC0–0xDF start two bytes (C3 A9 gives 0xE9); higher bytes
   * start three, dropped if fewer than two bytes follow.
   */
  private static String decodeModifiedUtf8(byte[] parameter) {
    char res[] = new char[parameter.length];
    int j = 0;
    for (int i = 0, l = parameter.length; i < l; ++i) {
      int c;
      c = parameter[i] & 0xFF;
      if (c < 192) {
        res[j++] = (char) c;
      }
      else if (c < 224) {
        res[j++] = (char) ((char) (c & 0x1F) << 6 | (char) (parameter[++i] & 0x3F));
      }
      else if (i < l - 2) {
        res[j++] = (char     ) ((char) (c    & 0x0F) << 12 |
          (char) (parameter[++i] & 0x3F) <<  6 |
          (char) (parameter[++i] & 0x3F) <<  0);
      }
    }
    return new String(res, 0, j);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
