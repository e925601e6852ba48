/*
 * Reports image search analytics events. Each public method builds a named HoneyClientEvent tagged
 * with the image search activity tag, adds its parameters and sends it through the injected
 * AnalyticsLogger. The three events cover a search starting, a search finishing with a success
 * flag and an image being picked by URL.
 */
package com.facebook.messaging.imagesearch;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class ImageSearchLogger {
    private final AnalyticsLogger analyticsLogger;

    private static ImageSearchLogger createInstance(InjectorLike injector) {
        return new ImageSearchLogger((AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector));
    }

    /**
     * Creates a new logger on every call.
     */
    public static ImageSearchLogger getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public ImageSearchLogger(AnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    public void logSearchStarted(String query) {
        HoneyClientEvent event = createEvent("image_search_started");
        event.addParameter("query", query);
        logEvent(event);
    }

    public void logSearchFinished(String query, boolean isSuccessful) {
        HoneyClientEvent event = createEvent("image_search_finished");
        event.addParameter("query", query);
        event.addParameter("is_successful", isSuccessful);
        logEvent(event);
    }

    public void logImagePicked(String imageUrl) {
        HoneyClientEvent event = createEvent("image_picked");
        event.addParameter("picked_url", imageUrl);
        logEvent(event);
    }

    private void logEvent(HoneyClientEvent event) {
        this.analyticsLogger.reportEvent(event);
    }

    /**
     * Every event gets the same activity tag, whichever public method created it.
     */
    private HoneyClientEvent createEvent(String name) {
        HoneyClientEvent event = new HoneyClientEvent(name);
        event.setAnalyticsTag(AnalyticsTag.IMAGE_SEARCH_ACTIVITY_NAME);
        return event;
    }
}
