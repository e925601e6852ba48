/*
 * Base for a subscriber to HeaderDataEvents$AdapterDataChangedEvent on the header bus; it fixes
 * the event class, and a subclass adds the handling.
 */
package com.facebook.timeline.event;

import android.os.ParcelUuid;

public abstract class HeaderDataEvents$AdapterDataChangedEventSubscriber extends TimelineHeaderEventSubscriber<HeaderDataEvents$AdapterDataChangedEvent> {
  /**
   * No uuid given: the base stores null.
   */
  public HeaderDataEvents$AdapterDataChangedEventSubscriber() {
  }

  public HeaderDataEvents$AdapterDataChangedEventSubscriber(ParcelUuid fragmentUuid) {
    super(fragmentUuid);
  }

  @Override
  public final Class<HeaderDataEvents$AdapterDataChangedEvent> getEventClass() {
    return HeaderDataEvents$AdapterDataChangedEvent.class;
  }
}
