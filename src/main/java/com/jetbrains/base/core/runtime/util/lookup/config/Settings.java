package com.jetbrains.base.core.runtime.util.lookup.config;

/**
 * Implementation type of the secondary service kind.
 */
public interface Settings {
}
