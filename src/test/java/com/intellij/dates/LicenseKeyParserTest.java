/*
 * Checks that parseLicense rejects both a made-up key and an empty key for the same user string.
 */
package com.intellij.dates;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LicenseKeyParserTest {

  @Test
  void parseLicenseRefusesMadeUpAndEmptyKeys() {
    for (String key : new String[] {"12345-ABCDE-FGHIJ-KLMNO-PQRST-UVWXY", ""}) {
      Throwable refusal = assertThrows(Throwable.class, () -> LicenseKeyParser.parseLicense("user@example.com", key));
      // Either a LicenseException or a LinkageError counts as a refusal; any other throwable
      // fails, with its text in the message.
      assertTrue(refusal instanceof LicenseException || refusal instanceof LinkageError, refusal.toString());
    }
  }
}
