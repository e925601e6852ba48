/*
 * Reports two feed settings intro events to the injected analytics logger, one for the tab and one
 * for the bookmark, each tagged with the feed settings module.
 */
package com.facebook.feedcuration.logging;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedSettingsAnalyticsLogger {
    private final AnalyticsLogger analyticsLogger;

    @Inject
    public FeedSettingsAnalyticsLogger(AnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    public final void logNuxTab() {
        // A fresh event is built on each call, so no event object is shared between reports.
        HoneyClientEvent honeyClientEvent = new HoneyClientEvent("feed_settings_nux_tab").setAnalyticsTag(AnalyticsTag.MODULE_FEED_SETTINGS);
        analyticsLogger.reportEvent(honeyClientEvent);
    }

    public final void logNuxBookmark() {
        HoneyClientEvent honeyClientEvent = new HoneyClientEvent("feed_settings_nux_bookmark").setAnalyticsTag(AnalyticsTag.MODULE_FEED_SETTINGS);
        analyticsLogger.reportEvent(honeyClientEvent);
    }
}
