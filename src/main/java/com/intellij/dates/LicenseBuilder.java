package com.intellij.dates;

/**
 * Licence data filled field by field from an activation key.
 */
public class LicenseBuilder extends LicenseData {
}
