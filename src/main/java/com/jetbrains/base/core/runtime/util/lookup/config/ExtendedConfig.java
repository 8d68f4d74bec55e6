package com.jetbrains.base.core.runtime.util.lookup.config;

/**
 * Implementation type of the extended service kind.
 */
public interface ExtendedConfig {
}
