/*
 * Builds the analytics logger for the injection framework by fetching an InteractionLogger from
 * the injector and passing it to the constructor; provide() just delegates to createInstance().
 */
package com.facebook.pages.promotion.analytics;

import com.facebook.analytics.InteractionLogger;
import com.facebook.inject.AbstractProvider;

public final class PagesPromotionAnalyticsLoggerAutoProvider extends AbstractProvider<PagesPromotionAnalyticsLogger> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public PagesPromotionAnalyticsLogger createInstance() {
        return new PagesPromotionAnalyticsLogger(getInstance(InteractionLogger.class));
    }
}
