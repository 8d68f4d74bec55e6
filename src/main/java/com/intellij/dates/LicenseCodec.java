package com.intellij.dates;

import java.math.BigInteger;

/**
 * Reads grouped licence keys. Their layout is part of the hidden key data, so every key is refused.
 */
final class LicenseCodec {
  private LicenseCodec() {
  }

  static BigInteger decodeGroups(String keys) throws LicenseException {
    throw new LicenseException();
  }

  static short checksum(String name, int customerId, byte[] key) throws LicenseException {
    throw new LicenseException();
  }
}
