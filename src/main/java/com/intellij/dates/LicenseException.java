package com.intellij.dates;

/**
 * Thrown when a licence key is refused.
 */
public class LicenseException extends Exception {
  public LicenseException() {
  }
}
