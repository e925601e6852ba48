/*
 * Base for a subscriber to NavigationEvents$RecentStoriesInvalidatingNavigationEvent; unlike the
 * header subscribers, it extends the story subscriber base, to match the event's
 * TimelineStoryEvent parent.
 */
package com.facebook.timeline.event;

import android.os.ParcelUuid;

public abstract class NavigationEvents$RecentStoriesInvalidatingNavigationEventSubscriber extends TimelineStoryEventSubscriber<NavigationEvents$RecentStoriesInvalidatingNavigationEvent> {
  /**
   * No uuid given: the base stores null.
   */
  public NavigationEvents$RecentStoriesInvalidatingNavigationEventSubscriber() {
  }

  public NavigationEvents$RecentStoriesInvalidatingNavigationEventSubscriber(ParcelUuid fragmentUuid) {
    super(fragmentUuid);
  }

  @Override
  public final Class<NavigationEvents$RecentStoriesInvalidatingNavigationEvent> getEventClass() {
    return NavigationEvents$RecentStoriesInvalidatingNavigationEvent.class;
  }
}
