package com.intellij.dates;

import java.math.BigInteger;

/**
 * Reads activation keys. Their layout is part of the hidden key data, so every key is refused.
 */
final class KeyValidator {
  private KeyValidator() {
  }

  static byte[] decryptKey(String keysBlock, LicenseBuilder builder, BigInteger exponent, BigInteger modulus) throws LicenseException {
    throw new LicenseException();
  }

  static void readFields(byte[] key, LicenseBuilder builder, String email, int length) throws LicenseException {
    throw new LicenseException();
  }

  static void verifyFields(byte[] key, LicenseBuilder builder, String email, int customerId) throws LicenseException {
    throw new LicenseException();
  }
}
