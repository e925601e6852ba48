/*
 * Fixed analytics configuration with logging turned off: the level is NONE, debug logging is
 * disabled and every boolean lookup answers false.
 */
package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.logger.AnalyticsConfig.Level;

class AnalyticsClientModule$DefaultAnalyticsConfigProvider$1 implements AnalyticsConfig {
    final AnalyticsClientModule$DefaultAnalyticsConfigProvider provider;

    AnalyticsClientModule$DefaultAnalyticsConfigProvider$1(AnalyticsClientModule$DefaultAnalyticsConfigProvider provider) {
        this.provider = provider;
    }

    @Override
    public Level getLevel() {
        return Level.NONE;
    }

    @Override
    public boolean isDebugLoggingEnabled() {
        return false;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Returns false for every key, whatever defaultValue the caller passes, so no flag read
        // through this config can be switched on.
        return false;
    }
}
