/*
 * Subscriber base for header performance logging events: it declares the event class it receives,
 * keeps only events whose scope id equals its own, and is left abstract for subclasses to
 * complete.
 */
package com.facebook.pages.common.event.scopedevent;

import android.os.ParcelUuid;

public abstract class PageScopedEventsSubscribers$PageFragmentScopedHeaderPerfLoggingEventSubscriber extends PageScopedEventSubscriber<ParcelUuid, PageScopedEventsSubscribers$PageFragmentScopedHeaderPerfLoggingEvent> {
    public PageScopedEventsSubscribers$PageFragmentScopedHeaderPerfLoggingEventSubscriber(ParcelUuid scopeId) {
        super(scopeId);
    }

    public final Class<PageScopedEventsSubscribers$PageFragmentScopedHeaderPerfLoggingEvent> getEventClass() {
        return PageScopedEventsSubscribers$PageFragmentScopedHeaderPerfLoggingEvent.class;
    }
}
