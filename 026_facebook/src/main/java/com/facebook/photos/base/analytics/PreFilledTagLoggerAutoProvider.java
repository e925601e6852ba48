/*
 * Injector provider that constructs a new PreFilledTagLogger on every get() call, supplying it
 * with the injector's AnalyticsLogger.
 */
package com.facebook.photos.base.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.inject.AbstractProvider;

public final class PreFilledTagLoggerAutoProvider extends AbstractProvider<PreFilledTagLogger> {
    @Override
    public PreFilledTagLogger get() {
        return createPreFilledTagLogger();
    }

    public PreFilledTagLogger createPreFilledTagLogger() {
        return new PreFilledTagLogger(getInstance(AnalyticsLogger.class));
    }
}
