/*
 * Turns a user name and a license key string into a LicenseData record, choosing among several key
 * formats by the key's length and dash count and by LicenseData.flowFlag. The dashed and legacy
 * formats read the key as a BigInteger, raise it to a fixed exponent modulo a fixed modulus, fit
 * the result to a set byte count, compare name-derived checksum bytes and then read type, version
 * and date fields from fixed byte positions. The moduli, exponents, cutoff dates and a time zone
 * ID are built once by the static initializer from DES-encrypted string tables, read through
 * decryptString with a per-index cache.
 */
package com.intellij.dates;

import app.table.KeyBlock;

import com.intellij.ide.licensing.LicenseHook;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class LicenseKeyParser
{
  /**
   * Each modulus and exponent pair serves one format: first for dashed keys, second for 14-byte
   * legacy keys, third for parseFromNumber.
   */
  private static final BigInteger firstModulus;
  private static final BigInteger firstExponent;
  private static final BigInteger secondModulus;
  private static final BigInteger secondExponent;
  private static final BigInteger thirdModulus;
  private static final BigInteger thirdExponent;
  /**
   * Cutoff dates that classifyDate compares against to raise a product code by one.
   */
  public static final Date firstCutoffDate;
  public static final Date secondCutoffDate;
  public static final Date thirdCutoffDate;
  /**
   * Pair handed to KeyValidator by parseFirstBlock; it is assigned in the static initializer like
   * the final fields.
   */
  private static BigInteger verifyModulus;
  private static BigInteger verifyExponent;
  private static LicenseHook[] hooks;
  /**
   * Static initializers run in textual order, so this must stay above the static block, which
   * derives both of its DES keys from it.
   */
  private static final long seed = KeyBlock.create(-6442161556977236257L, 6489269050455988260L, null).derive(52727719190223L);
  private static final String[] decryptedStrings;
  private static final String[] decryptCache;
  private static final Map cipherPerThread;

  /**
   * Returns the decoded record or throws LicenseException; a null email skips the name checksum in
   * the dashed format.
   */
  public static LicenseData parseLicense(final String email, String allKeys) throws LicenseException {
    // with the flag cleared every key is read in the legacy form
    final boolean flow = LicenseData.flowFlag();
    if (!flow) {
      // The key string is passed as both name and key.
      return parseLegacyLicense(allKeys, allKeys);
    }
    // Keys shorter than 25 characters are read in the legacy form with the real name.
    if (allKeys.length() < 25) {
      return parseLegacyLicense(email, allKeys);
    }

    final LicenseData data = new LicenseData();
    data.userName = email;
    int dashes = 0;
    for (int i = 0; i < allKeys.length(); ++i) {
      if (allKeys.charAt(i) == '-') {
        ++dashes;
      }
    }
    if (dashes <= 1) {
      // Zero or one dash goes to the KeyValidator-based path.
      return parseFirstBlock(email, allKeys);
    }
    if (dashes != 5 && dashes != 4) {
      throw new LicenseException();
    }
    if (dashes == 5) {
      // the first group holds the customer number
      final int dash = allKeys.indexOf(45);
      try {
        // A prefix such as "12a" fails parseInt and is reported as a LicenseException; the
        // remaining groups then hold exactly four dashes.
        data.customerId = Integer.parseInt(allKeys.substring(0, dash));
        allKeys = allKeys.substring(dash + 1);
      }
      catch (NumberFormatException e) {
        throw new LicenseException();
      }
    }
    else {
      data.customerId = -1;
    }
    // The decoded number is expected to give exactly 12 bytes after the modPow.
    byte[] key = LicenseCodec.decodeGroups(allKeys).modPow(LicenseKeyParser.firstExponent, LicenseKeyParser.firstModulus).toByteArray();
    if (key.length != 12) {
      if (key.length == 13) {
        // toByteArray adds a leading sign byte when the top bit is set, so a 13-byte result is
        // accepted only if that extra byte is zero.
        if (key[0] != 0) {
          throw new LicenseException();
        }
        final byte[] k1 = new byte[12];
        System.arraycopy(key, 1, k1, 0, 12);
        key = k1;
      }
      else if (key.length < 12) {
        final byte[] k1 = new byte[12];
        // Shorter results are right-aligned with leading zeros, restoring zero bytes that
        // toByteArray drops.
        System.arraycopy(key, 0, k1, 12 - key.length, key.length);
        key = k1;
      }
      else {
        throw new LicenseException();
      }
    }
    if (email != null) {
      final String name = email;
      final short checksum = LicenseCodec.checksum(name, data.customerId, key);
      // Bytes 10 and 11 hold the checksum low byte first.
      if (key[10] != (byte)(checksum & 0xFF)) {
        throw new LicenseException();
      }
      if (key[11] != (byte)(checksum >> 8 & 0xFF)) {
        throw new LicenseException();
      }
    }
    data.licenseType = key[0] >> 4;
    data.productType = (key[0] & 0xF);
    data.minorVersion = key[1] >> 4;
    // Bytes 2 to 5 form a little-endian count of 65536-millisecond units; for bytes 00 00 01 00
    // this is 65536 << 16 = 4294967296 ms after the epoch.
    final long baseTimestamp = ((key[2] & 0xFFL) + ((key[3] & 0xFFL) << 8) + ((key[4] & 0xFFL) << 16) + ((key[5] & 0xFFL) << 24)) << 16;
    data.generationDate = new Date(baseTimestamp);
    // The low nibble of byte 1 is the raw product code, adjusted by the generation date.
    data.majorVersion = classifyDate(key[1] & 0xF, data.generationDate);
    // Bytes 6 and 7 give a little-endian day count; 6D 01 is 365 days, and zero leaves
    // expirationDate unset.
    final int timeOffset = (key[6] & 0xFF) + ((key[7] & 0xFF) << 8);
    if (timeOffset != 0) {
      data.expirationDate = new Date(baseTimestamp + timeOffset * 24L * 60L * 60L * 1000L);
    }
    return data;
  }
  
  private static LicenseData parseFirstBlock(final String email, final String keysBlock) throws LicenseException {
    // The builder is filled in by KeyValidator and returned as the LicenseData itself.
    final LicenseBuilder builder = new LicenseBuilder();
    final byte[] activationKey = KeyValidator.decryptKey(keysBlock, builder, LicenseKeyParser.verifyExponent, LicenseKeyParser.verifyModulus);
    KeyValidator.readFields(activationKey, builder, email, 14);
    KeyValidator.verifyFields(activationKey, builder, email, -1);
    return builder;
  }
  
  /**
   * Base-64 keys shorter than 20 characters are tried first as 12-byte keys, then decoded as
   * 14-byte keys.
   */
  private static LicenseData parseLegacyLicense(final String email, final String concatenatedKeys) throws LicenseException {
    BigInteger bigInteger = BigInteger.ZERO;
    final boolean flow = LicenseData.flowFlag();
    int i = concatenatedKeys.length() - 1;
    final boolean shortKey;
    final String owner;
    if (flow) {
      // base-64 digits, the last character being the most significant
      for (; i >= 0; --i) {
        final char c = concatenatedKeys.charAt(i);
        int code;
        // Digits map to 0-9, upper case to 10-35, lower case to 36-61, '<' or '+' to 62 and '>' or
        // '-' to 63; any other character rejects the key.
        if (48 <= c && c <= '9') {
          code = c - 48;
        }
        else if (65 <= c && c <= 'Z') {
          code = c - 65 + 10;
        }
        else if (97 <= c && c <= 'z') {
          code = c - 97 + 36;
        }
        else if (c == '<' || c == 43) {
          code = 62;
        }
        else if (c == 62 || c == '-') {
          code = '?';
        }
        else {
          throw new LicenseException();
        }
        // Because the loop runs from the end, "01" yields 1, then 1 << 6 + 0 = 64.
        bigInteger = bigInteger.shiftLeft(6).add(BigInteger.valueOf(code));
      }
      shortKey = concatenatedKeys.length() < 20;
      owner = email;
    }
    else if (i < 0) {
      shortKey = true;
      owner = concatenatedKeys;
    }
    else {
      // With the flag cleared the number stays zero, and a last character above '0' selects the
      // short path.
      shortKey = 48 < concatenatedKeys.charAt(i);
      owner = email;
    }
    if (shortKey) {
      try {
        return parseFromNumber(owner, bigInteger);
      }
      catch (Exception ignored) {
        // on failure the number is decoded in the 14-byte form below
      }
    }
    // The short path's exception is swallowed so that the same number gets a second try here.
    byte[] publicKey = bigInteger.modPow(secondExponent, secondModulus).toByteArray();
    if (!flow) {
      throw new LicenseException();
    }
    if (publicKey.length != 14) {
      if (publicKey.length == 15) {
        if (publicKey[0] != 0) {
          throw new LicenseException();
        }
        final byte[] k3 = new byte[14];
        System.arraycopy(publicKey, 1, k3, 0, 14);
        publicKey = k3;
      }
      else if (publicKey.length < 14) {
        final byte[] k2 = new byte[14];
        System.arraycopy(publicKey, 0, k2, 14 - publicKey.length, publicKey.length);
        publicKey = k2;
      }
      else {
        throw new LicenseException();
      }
    }
    final LicenseData licenseData4 = new LicenseData();
    licenseData4.userName = email;
    if (email != null) {
      // The checksum wraps as a 16-bit short; for the name "a", 1976 + 97 + 666 = 0x0AB3, and XOR
      // 0x7895 gives 0x7226.
      short checksum = 1976;
      for (int j = 0; j < email.length(); ++j) {
        checksum += email.charAt(j);
        checksum += 666;
        checksum ^= 0x7895;
      }
      // Subtracting the checksum leaves zero only when byte 0 equals its low byte and byte 1 its
      // high byte, 0x26 and 0x72 in that example.
      publicKey[0] -= (byte)(checksum & 0xFF);
      publicKey[1] -= (byte)(checksum >> 8 & 0xFF);
      if (publicKey[0] != 0 || publicKey[1] != 0) {
        throw new LicenseException();
      }
    }
    // Bytes 5 to 8 hold the generation date in 65536-millisecond units, little-endian as in the
    // dashed format.
    licenseData4.generationDate = new Date((publicKey[5] & 0xFFL) + ((publicKey[6] & 0xFFL) << 8) + ((publicKey[7] & 0xFFL) << 16) + ((publicKey[8] & 0xFFL) << 24) << 16);
    // Bytes 9 and 10 give days from generation to expiration, zero meaning no expiration.
    final int a_5 = (publicKey[9] & 0xFF) + ((publicKey[10] & 0xFF) << 8);
    Date expiration = null;
    if (a_5 != 0) {
      expiration = new Date(licenseData4.generationDate.getTime() + (a_5 * 24L * 60L * 60L * 1000L));
    }
    licenseData4.expirationDate = expiration;
    licenseData4.licenseType = publicKey[4];
    licenseData4.productType = 1;
    licenseData4.majorVersion = 2;
    licenseData4.minorVersion = 5;
    return licenseData4;
  }
  
  /**
   * Decodes a 12-byte key with the third pair; the checksum rule matches the 14-byte legacy form.
   */
  private static LicenseData parseFromNumber(final String email, final BigInteger bigInteger) throws LicenseException {
    final LicenseData data = new LicenseData();
    final boolean alt = LicenseData.altFlowFlag();
    data.userName = email;
    byte[] publicKey = bigInteger.modPow(LicenseKeyParser.thirdExponent, LicenseKeyParser.thirdModulus).toByteArray();
    // with the flag set no key is accepted
    if (alt) {
      throw new LicenseException();
    }
    if (publicKey.length != 12) {
      if (publicKey.length == 13) {
        if (publicKey[0] != 0) {
          throw new LicenseException();
        }
        final byte[] k3 = new byte[12];
        System.arraycopy(publicKey, 1, k3, 0, 12);
        publicKey = k3;
      }
      else if (publicKey.length < 12) {
        final byte[] k2 = new byte[12];
        System.arraycopy(publicKey, 0, k2, 12 - publicKey.length, publicKey.length);
        publicKey = k2;
      }
      else {
        throw new LicenseException();
      }
    }
    if (email != null) {
      short checksum = 1976;
      for (int j = 0; j < email.length(); ++j) {
        checksum += email.charAt(j);
        checksum += 666;
        checksum ^= 0x7895;
      }
      publicKey[0] -= (byte)(checksum & 0xFF);
      publicKey[1] -= (byte)(checksum >> 8 & 0xFF);
      if (publicKey[0] != 0) {
        throw new LicenseException();
      }
      if (publicKey[1] != 0) {
        throw new LicenseException();
      }
    }
    data.generationDate = null;
    // A top byte of 255 in bytes 2 to 5 marks a key without expiration.
    if ((publicKey[5] & 0xFF) != 255) {
      data.expirationDate = new Date((publicKey[2] & 0xFFL) + ((publicKey[3] & 0xFFL) << 8) + ((publicKey[4] & 0xFFL) << 16) + ((publicKey[5] & 0xFFL) << 24) << 16);
    }
    else {
      data.expirationDate = null;
    }
    data.licenseType = publicKey[10];
    data.productType = 1;
    data.majorVersion = 2;
    data.minorVersion = 0;
    return data;
  }
  
  /**
   * Returns the product code, raised by one when the given date falls after the matching cutoff;
   * with the flow flag cleared, only code 5 is mapped, to 1 or 0.
   */
  public static int classifyDate(final int productCode, final Date expirationDate) {
    if (!LicenseData.flowFlag()) {
      if (productCode != 5) {
        return productCode;
      }
      return isBeforeWithTolerance(LicenseKeyParser.firstCutoffDate, expirationDate) ? 1 : 0;
    }
    if (productCode == 5 && isBeforeWithTolerance(LicenseKeyParser.thirdCutoffDate, expirationDate)) {
      return 6;
    }
    if (productCode == 4 && isBeforeWithTolerance(LicenseKeyParser.secondCutoffDate, expirationDate)) {
      return 5;
    }
    if (productCode == 3 && isBeforeWithTolerance(LicenseKeyParser.firstCutoffDate, expirationDate)) {
      return 4;
    }
    return productCode;
  }
  
  /**
   * With the alt flag cleared, returns true when first is earlier than second plus three hours;
   * with it set, -1 and 1 both have the low bit set, so the result is true whenever the two times
   * differ.
   */
  public static boolean isBeforeWithTolerance(final Date first, final Date second) {
    final boolean alt = LicenseData.altFlowFlag();
    final long relativeDay = first.getTime();
    // three hours of tolerance
    final long baseDay = second.getTime() + 10800000L;
    int order = relativeDay < baseDay ? -1 : relativeDay == baseDay ? 0 : 1;
    if (!alt) {
      order = order < 0 ? 1 : 0;
    }
    return (order & 1) != 0;
  }
  
  /**
   * Builds midnight of the given day in a time zone whose ID comes from decryptString; the three
   * key parts are reassembled into one 64-bit value in that call.
   */
  public static Date makeDate(final int year, final int month, final char yearAbb, final short monthAbb, final int day, final int dayAbb) {
    // yearAbb fills the top 16 bits, monthAbb the next 16 and dayAbb the low 32, the reverse of
    // the split done in the static block.
    final Calendar c = GregorianCalendar.getInstance(TimeZone.getTimeZone(decryptString(17004, 0x376C69168B5DD2C3L ^ (((long)yearAbb << 48 | (long)monthAbb << 48 >>> 16 | (long)dayAbb << 32 >>> 32) ^ LicenseKeyParser.seed))));
    // clear() zeroes the hour, minute, second and millisecond fields so only the date set below
    // remains; month is zero-based as in Calendar.
    c.clear();
    c.set(year, month, day);
    return c.getTime();
  }

  public static void setHooks(LicenseHook[] newHooks) {
    hooks = newHooks;
  }

  public static LicenseHook[] getHooks() {
    return hooks;
  }
  
  private static Exception unwrapException(Exception ex) {
    return ex;
  }

    /**
     * Decodes bytes as a UTF-8-like form: a byte below 0xC0 becomes one char, 0xC0 to 0xDF starts
     * a two-byte char, and higher bytes start a three-byte char.
     */
    private static String decodeBytes (byte[] sByte) {
        int j;
        int nusedBytes = j = (sByte.length);
        char[] chars = new char[nusedBytes];
        int usedChars = j = 0;
        for (int i = 0; i < nusedBytes; i++) {
            j = sByte[i] & 0xff;
            if (j < 0xc0) {
                chars[usedChars++] = (char) j;
            } else if (j < 0xe0) {
                char c1 = (char) (j & 0x1f);
                c1 = (char) (c1 << 6);
                char c2 = (char) (sByte[++i] & 0x3f);
                // For bytes C3 A9 this gives (0x03 << 6) | 0x29 = 0xE9.
                c2 = (char) (c1 | c2);
                chars[usedChars++] = (char) c2;
            } else if (i < nusedBytes - 2) {
                char c1 = (char) (j & 0xf);
                c1 = (char) (c1 << 12);
                char c2 = (char) ((sByte[++i] & 0x3f) << 6);
                c2 = (char) (c1 | c2);
                char c3 = (char) (sByte[++i] & 0x3f);
                c2 = (char) (c2 | c3);
                chars[usedChars++] = (char) c2;
            }
        }
        return new String(chars, j = 0, usedChars);
    }

    static {
        try {
            // Two DES keys come from the seed: stringKey for the string tables and dateKey, split
            // into three parts, for makeDate.
            final long stringKey = LicenseKeyParser.seed ^ 0x432BFB37310BL;
            final long dateKey = stringKey ^ 0x6C6117C3F394L;
            int keyHigh = (int) (dateKey >>> 48);
            int keyMiddle = (int) (dateKey << 16 >>> 48);
            final int keyLow = (int) (dateKey << 32 >>> 32);
            cipherPerThread = new HashMap(13);
            setHooks(null);
            Cipher desCipher;
            final Cipher cipher = desCipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            final byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte) (stringKey >>> 56);
            for (int n = 1; n < 8; ++n) {
                keyBytes[n] = (byte)(stringKey << n * 8 >>> 56);
            }
            // Mode 2 is Cipher.DECRYPT_MODE; the IV is eight zero bytes and keyBytes holds
            // stringKey most significant byte first.
            cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));

            final String[] oddEven = new String[7];
            String in = "";
            int i = 0;
            char ci = '\u0010';
            int offset = -1;
            while (true) {
                ++offset;
                // Each record is one length character followed by that many ISO-8859-1 characters,
                // which keep one byte per char; the first record's length is the starting value of
                // ci.
                final byte[] bytes = desCipher.doFinal(in.substring(offset, offset + ci).getBytes("ISO-8859-1"));
                final String plainText = decodeBytes(bytes);
                final String internedText = plainText.intern();
                oddEven[i++] = internedText;
                if ((offset += ci) >= in.length()) {
                    break;
                }
                ci = in.charAt(offset);
            }
            in = "";
            ci = ' ';
            int offset2 = -1;
            while (true) {
                ++offset2;
                final byte[] bytes2 = desCipher.doFinal(in.substring(offset2, offset2 + ci).getBytes("ISO-8859-1"));
                final String plainText2 = decodeBytes(bytes2);
                final String internedText2 = plainText2.intern();
                // The index i carries over from the first table, so both tables fill the one array
                // in order.
                oddEven[i++] = internedText2;
                if ((offset2 += ci) >= in.length()) {
                    break;
                }
                ci = in.charAt(offset2);
            }
            decryptedStrings = oddEven;
            // The cache has one slot per table entry, and decryptString uses the same index for
            // both.
            decryptCache = new String[oddEven.length];

            // Each decrypted string is read as hexadecimal.
            firstModulus = new BigInteger(decryptString(7928, 0x453A1B562FFB6B3DL ^ stringKey), 16);
            firstExponent = new BigInteger(decryptString(12867, 0x7FB58341DF334784L ^ stringKey), 16);
            secondModulus = new BigInteger(decryptString(31478, 0x6499B1C366F40F37L ^ stringKey), 16);
            secondExponent = new BigInteger(decryptString(32680, 0x240E8289B4010A6CL ^ stringKey), 16);
            thirdModulus = new BigInteger(decryptString(1213, 0x1875BF663550717EL ^ stringKey), 16);
            // The second, third and verify exponents are decrypted from the same arguments, so
            // they hold the same value.
            thirdExponent = new BigInteger(decryptString(32680, 0x240E8289B4010A6CL ^ stringKey), 16);
            firstCutoffDate = makeDate(2003, 9, (char)keyHigh, (short)keyMiddle, 15, keyLow);
            secondCutoffDate = makeDate(2005, 4, (char)keyHigh, (short)keyMiddle, 1, keyLow);
            thirdCutoffDate = makeDate(2006, 6, (char)keyHigh, (short)keyMiddle, 12, keyLow);
            LicenseKeyParser.verifyModulus = new BigInteger(decryptString(22424, 0x5C9CFB7BFA22A25EL ^ stringKey), 16);
            LicenseKeyParser.verifyExponent = new BigInteger(decryptString(32680, 0x240E8289B4010A6CL ^ stringKey), 16);
        }
        catch (Throwable thrown) {
            // Any failure here, checked or not, is rethrown and stops the class from initializing.
            throw sneakyRethrow(thrown);
        }
    }
    
    /**
     * Maps the offset and key to a table index, decrypts that entry once with longKey and serves
     * later calls from the cache.
     */
    private static String decryptString(final int offset, final long longKey) {
        try {
            final int keyInt = (int)(longKey & 0x7FFFL);
            final int ivInt = offset ^ keyInt;
            // The index is offset XOR the low 15 bits of longKey XOR 0x5235 and must fall inside
            // the table.
            final int index = ivInt ^ 0x5235;
            if (LicenseKeyParser.decryptCache[index] == null) {
                Object[] instance;
                try {
                    // Cipher, key factory and IV are kept per thread ID, since a Cipher instance
                    // holds state between init and doFinal.
                    final Long id = Thread.currentThread().getId();
                    instance = (Object[]) cipherPerThread.get(id);
                    if (instance == null) {
                        instance = new Object[3];
                        instance[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
                        instance[1] = SecretKeyFactory.getInstance("DES");
                        instance[2] = new IvParameterSpec(new byte[8]);
                        cipherPerThread.put(id, instance);
                    }
                }
                catch (Exception anyEx) {
                    throw new RuntimeException("com/intellij/a/a/i", anyEx);
                }
                final byte[] keyBytes = new byte[8];
                keyBytes[0] = (byte)(longKey >>> 56);
                for (int i2 = 1; i2 < 8; ++i2) {
                    keyBytes[i2] = (byte)(longKey << i2 * 8 >>> 56);
                }
                final DESKeySpec keySpec = new DESKeySpec(keyBytes);
                final SecretKey key = ((SecretKeyFactory)instance[1]).generateSecret(keySpec);
                ((Cipher)instance[0]).init(2, key, (IvParameterSpec)instance[2]);
                final byte[] in = LicenseKeyParser.decryptedStrings[index].getBytes("ISO-8859-1");
                final byte[] out = ((Cipher)instance[0]).doFinal(in);
                final String value = decodeBytes(out);
                LicenseKeyParser.decryptCache[index] = value;
            }
            return LicenseKeyParser.decryptCache[index];
        }
        catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
