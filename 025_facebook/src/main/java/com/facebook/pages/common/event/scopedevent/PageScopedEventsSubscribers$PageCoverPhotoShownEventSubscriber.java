/*
 * Subscriber base for cover photo shown events: it fixes the event class the bus matches it
 * against, takes scope matching from its parent, and is left abstract for subclasses to complete.
 */
package com.facebook.pages.common.event.scopedevent;

import android.os.ParcelUuid;

public abstract class PageScopedEventsSubscribers$PageCoverPhotoShownEventSubscriber extends PageScopedEventSubscriber<ParcelUuid, PageScopedEventsSubscribers$PageCoverPhotoShownEvent> {
    public PageScopedEventsSubscribers$PageCoverPhotoShownEventSubscriber(ParcelUuid scopeId) {
        super(scopeId);
    }

    public final Class<PageScopedEventsSubscribers$PageCoverPhotoShownEvent> getEventClass() {
        return PageScopedEventsSubscribers$PageCoverPhotoShownEvent.class;
    }
}
