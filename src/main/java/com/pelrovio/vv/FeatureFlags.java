package com.pelrovio.vv;

/**
 * Central place for compile-time feature flags.
 */
public final class FeatureFlags {

    /** Default global feature toggle. */
    public static final boolean ENABLED_BY_DEFAULT = Boolean.parseBoolean("true");
}
