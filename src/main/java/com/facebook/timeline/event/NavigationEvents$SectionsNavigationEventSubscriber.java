package com.facebook.timeline.event;

import android.os.ParcelUuid;

/**
 * Base for a subscriber to NavigationEvents$SectionsNavigationEvent, a story event, so it extends
 * the story subscriber base; the event class is fixed as final.
 */
public abstract class NavigationEvents$SectionsNavigationEventSubscriber extends TimelineStoryEventSubscriber<NavigationEvents$SectionsNavigationEvent> {
  /**
   * Fragment uuid left null.
   */
  public NavigationEvents$SectionsNavigationEventSubscriber() {
  }

  public NavigationEvents$SectionsNavigationEventSubscriber(ParcelUuid fragmentUuid) {
    super(fragmentUuid);
  }

  @Override
  public final Class<NavigationEvents$SectionsNavigationEvent> getEventClass() {
    return NavigationEvents$SectionsNavigationEvent.class;
  }
}
