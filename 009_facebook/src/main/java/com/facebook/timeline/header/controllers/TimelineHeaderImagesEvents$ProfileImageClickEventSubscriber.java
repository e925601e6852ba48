/*
 * Base for subscribers to profile image click events; it needs a fragment UUID at construction,
 * which it passes unchanged to the superclass constructor, and getEventClass reports the event
 * type.
 */
package com.facebook.timeline.header.controllers;

import android.os.ParcelUuid;

import com.facebook.timeline.event.TimelineHeaderEventSubscriber;

public abstract class TimelineHeaderImagesEvents$ProfileImageClickEventSubscriber
    extends TimelineHeaderEventSubscriber<TimelineHeaderImagesEvents$ProfileImageClickEvent> {
  public TimelineHeaderImagesEvents$ProfileImageClickEventSubscriber(ParcelUuid fragmentUuid) {
    super(fragmentUuid);
  }

  public final Class<TimelineHeaderImagesEvents$ProfileImageClickEvent> getEventClass() {
    return TimelineHeaderImagesEvents$ProfileImageClickEvent.class;
  }
}
