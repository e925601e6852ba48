/*
 * Subscriber base for page timeline first load events: it names the event class it accepts,
 * filters by scope id through its parent, and is left abstract for subclasses.
 */
package com.facebook.pages.common.event.scopedevent;

import android.os.ParcelUuid;

public abstract class PageScopedEventsSubscribers$PageTimelineFirstLoadEventSubscriber extends PageScopedEventSubscriber<ParcelUuid, PageScopedEventsSubscribers$PageTimelineFirstLoadEvent> {
    public PageScopedEventsSubscribers$PageTimelineFirstLoadEventSubscriber(ParcelUuid scopeId) {
        super(scopeId);
    }

    public final Class<PageScopedEventsSubscribers$PageTimelineFirstLoadEvent> getEventClass() {
        return PageScopedEventsSubscribers$PageTimelineFirstLoadEvent.class;
    }
}
