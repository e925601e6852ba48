/*
 * Sends composer analytics events about pre-filled tags, plus arbitrarily named events, through
 * the injected AnalyticsLogger. Each public log method builds a HoneyClientEvent and passes it
 * through logEvent. logEvent sets the module to composer and, if setTag was last given a non-empty
 * value, attaches the matching analytics tag before reporting.
 */
package com.facebook.photos.base.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class PreFilledTagLogger {
    private final AnalyticsLogger analyticsLogger;
    /**
     * Mutable per-instance state read on every logEvent call; while it is unset, no analytics tag
     * is attached.
     */
    private String tag;

    @Inject
    public PreFilledTagLogger(AnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    /**
     * Builds a new logger on every call rather than sharing one.
     */
    public static PreFilledTagLogger getInstance(InjectorLike injector) {
        return new PreFilledTagLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void logCreated() {
        logEvent(createEvent(PreFilledTagLogger$Event.PREFILLED_TAG_CREATED));
    }

    public void logSkipped() {
        logEvent(createEvent(PreFilledTagLogger$Event.PREFILLED_TAG_SKIPPED));
    }

    public void logDeleted() {
        logEvent(createEvent(PreFilledTagLogger$Event.PREFILLED_TAG_DELETED));
    }

    /** Logs an event named by the message. */
    public void log(String message) {
        logEvent(new HoneyClientEvent(message));
    }

    public void logEvent(HoneyClientEvent honeyClientEvent) {
        honeyClientEvent.setModule("composer");
        if (!StringUtil.isEmpty((CharSequence) this.tag)) {
            honeyClientEvent.setAnalyticsTag(AnalyticsTag.getTagFromString(this.tag));
        }
        this.analyticsLogger.reportEvent(honeyClientEvent);
    }

    /**
     * The event name is the enum constant's toString result.
     */
    private HoneyClientEvent createEvent(PreFilledTagLogger$Event event) {
        return new HoneyClientEvent(event.toString());
    }
}
