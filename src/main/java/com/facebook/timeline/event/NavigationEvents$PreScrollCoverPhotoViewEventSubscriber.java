/*
 * Base for a subscriber to NavigationEvents$PreScrollCoverPhotoViewEvent, a header event; the
 * event class is fixed here, and a subclass adds the handling.
 */
package com.facebook.timeline.event;

import android.os.ParcelUuid;

public abstract class NavigationEvents$PreScrollCoverPhotoViewEventSubscriber extends TimelineHeaderEventSubscriber<NavigationEvents$PreScrollCoverPhotoViewEvent> {
  /**
   * Leaves the fragment uuid null.
   */
  public NavigationEvents$PreScrollCoverPhotoViewEventSubscriber() {
  }

  public NavigationEvents$PreScrollCoverPhotoViewEventSubscriber(ParcelUuid fragmentUuid) {
    super(fragmentUuid);
  }

  @Override
  public final Class<NavigationEvents$PreScrollCoverPhotoViewEvent> getEventClass() {
    return NavigationEvents$PreScrollCoverPhotoViewEvent.class;
  }
}
