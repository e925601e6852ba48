/*
 * Supplies AnalyticsConfig by creating a new instance of the $1 configuration, which reports level
 * NONE and false for every flag.
 */
package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.inject.AbstractProvider;

class AnalyticsClientModule$DefaultAnalyticsConfigProvider extends AbstractProvider {
    @Override
    public Object get() {
        return createAnalyticsConfig();
    }

    public AnalyticsConfig createAnalyticsConfig() {
        return new AnalyticsClientModule$DefaultAnalyticsConfigProvider$1(this);
    }
}
