/*
 * Abstract base for subscribers to the event sent when the photos tile's photo has loaded; it can
 * be built with or without a fragment ParcelUuid, which is passed on to
 * TimelineHeaderEventSubscriber.
 */
package com.facebook.timeline.navtiles;

import android.os.ParcelUuid;

import com.facebook.timeline.event.TimelineHeaderEventSubscriber;

public abstract class TimelineNavtileEvents$PhotoNavtileLoadedEventSubscriber
    extends TimelineHeaderEventSubscriber<TimelineNavtileEvents$PhotoNavtileLoadedEvent> {
  public TimelineNavtileEvents$PhotoNavtileLoadedEventSubscriber() {
  }

  public TimelineNavtileEvents$PhotoNavtileLoadedEventSubscriber(ParcelUuid fragmentUuid) {
    super(fragmentUuid);
  }

  /**
   * Final, so every subclass stays bound to exactly this event class.
   */
  @Override
  public final Class<TimelineNavtileEvents$PhotoNavtileLoadedEvent> getEventClass() {
    return TimelineNavtileEvents$PhotoNavtileLoadedEvent.class;
  }
}
