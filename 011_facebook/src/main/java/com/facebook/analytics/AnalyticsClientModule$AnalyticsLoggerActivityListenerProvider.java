/*
 * Supplies the activity listener by asking the injected DefaultAnalyticsLogger for its own
 * listener, instead of constructing a separate one.
 */
package com.facebook.analytics;

import com.facebook.inject.AbstractProvider;

class AnalyticsClientModule$AnalyticsLoggerActivityListenerProvider extends AbstractProvider {
    @Override
    public Object get() {
        return getActivityListener();
    }

    public DefaultAnalyticsLogger$MyActivityListener getActivityListener() {
        return ((DefaultAnalyticsLogger) this.getInstance(DefaultAnalyticsLogger.class)).getMyActivityListener();
    }
}
