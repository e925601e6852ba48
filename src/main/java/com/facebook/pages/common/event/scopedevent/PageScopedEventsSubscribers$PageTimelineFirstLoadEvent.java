package com.facebook.pages.common.event.scopedevent;

import android.os.ParcelUuid;

import javax.annotation.concurrent.Immutable;

/**
 * Posted when the page's timeline has loaded for the first time; holds only the scope id.
 */
@Immutable
public class PageScopedEventsSubscribers$PageTimelineFirstLoadEvent extends PageScopedEvent<ParcelUuid> {
  public PageScopedEventsSubscribers$PageTimelineFirstLoadEvent(ParcelUuid scopeId) {
    super(scopeId);
  }
}
