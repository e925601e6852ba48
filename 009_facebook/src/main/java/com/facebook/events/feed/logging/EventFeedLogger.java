/*
 * Sends one analytics event for a view of the event feed. The event is tagged with the event feed
 * module and carries the viewed object's id with type "Event". The once-only flag lives on each
 * instance.
 */
package com.facebook.events.feed.logging;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class EventFeedLogger {
    private static final String EVENT_NAME = "event_feed_view";
    private final InteractionLogger mInteractionLogger;
    private boolean mIsLogged;

    private static EventFeedLogger createInstance(InjectorLike injectorLike) {
        return new EventFeedLogger(InteractionLogger.getInstance(injectorLike));
    }

    /**
     * Builds a new logger on every call, so each caller that fetches its own instance gets its own
     * once-only flag.
     */
    public static EventFeedLogger getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public EventFeedLogger(InteractionLogger interactionLogger) {
        this.mInteractionLogger = interactionLogger;
    }

    // Logs the feed view only once per logger instance.
    public final void logEvent(String objectId) {
        if (!this.mIsLogged) {
            HoneyClientEvent event = new HoneyClientEvent(getEventName()).setAnalyticsTag(AnalyticsTag.MODULE_EVENT_FEED);
            event.setObjectId(objectId);
            event.setObjectType("Event");
            this.mInteractionLogger.logEvent(event);
            // Set only after the interaction logger returns; if it throws, a later call tries
            // again.
            this.mIsLogged = true;
        }
    }

    private static String getEventName() {
        return EVENT_NAME;
    }
}
