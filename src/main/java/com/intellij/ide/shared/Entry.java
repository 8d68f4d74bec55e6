package com.intellij.ide.shared;

/**
 * An entry of the resource exception's table.
 */
public interface Entry {
}
