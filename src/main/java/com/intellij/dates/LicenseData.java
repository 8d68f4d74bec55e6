package com.intellij.dates;

import java.util.Date;

/**
 * The fields read from a licence key.
 */
public class LicenseData {
  // opaque flags: their values leave the parser's other key forms dead
  private static final boolean flow = false;
  private static final boolean altFlow = true;

  public String userName;
  public int customerId;
  public int licenseType;
  public int productType;
  public int majorVersion;
  public int minorVersion;
  public Date generationDate;
  public Date expirationDate;

  static boolean flowFlag() {
    return flow;
  }

  static boolean altFlowFlag() {
    return altFlow;
  }
}
