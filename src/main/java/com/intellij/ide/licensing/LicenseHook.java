package com.intellij.ide.licensing;

/**
 * A hook kept by the licence key parser.
 */
public interface LicenseHook {
}
