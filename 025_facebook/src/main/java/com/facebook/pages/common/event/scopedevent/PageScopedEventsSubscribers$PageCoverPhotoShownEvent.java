/*
 * Immutable event that carries only a ParcelUuid scope id, so it reaches subscribers bound to that
 * same id.
 */
package com.facebook.pages.common.event.scopedevent;

import android.os.ParcelUuid;

import javax.annotation.concurrent.Immutable;

@Immutable
public class PageScopedEventsSubscribers$PageCoverPhotoShownEvent extends PageScopedEvent<ParcelUuid> {
    public PageScopedEventsSubscribers$PageCoverPhotoShownEvent(ParcelUuid scopeId) {
        super(scopeId);
    }
}
