/*
 * Base for a subscriber to NavigationEvents$MoreContextualItemsNavigationEvent on the header bus;
 * it fixes the event class with a final getEventClass and leaves the handling to a subclass.
 */
package com.facebook.timeline.event;

import android.os.ParcelUuid;

public abstract class NavigationEvents$MoreContextualItemsNavigationEventSubscriber extends TimelineHeaderEventSubscriber<NavigationEvents$MoreContextualItemsNavigationEvent> {
  /**
   * Fragment uuid stays null.
   */
  public NavigationEvents$MoreContextualItemsNavigationEventSubscriber() {
  }

  public NavigationEvents$MoreContextualItemsNavigationEventSubscriber(ParcelUuid fragmentUuid) {
    super(fragmentUuid);
  }

  @Override
  public final Class<NavigationEvents$MoreContextualItemsNavigationEvent> getEventClass() {
    return NavigationEvents$MoreContextualItemsNavigationEvent.class;
  }
}
