/*
 * Base for subscribers to cover photo click events; getEventClass returns the event class matching
 * the type parameter, and subclasses supply handleEvent.
 */
package com.facebook.timeline.header.controllers;

import com.facebook.timeline.event.TimelineHeaderEventSubscriber;

public abstract class TimelineHeaderImagesEvents$CoverPhotoClickEventSubscriber
    extends TimelineHeaderEventSubscriber<TimelineHeaderImagesEvents$CoverPhotoClickEvent> {
  public final Class<TimelineHeaderImagesEvents$CoverPhotoClickEvent> getEventClass() {
    return TimelineHeaderImagesEvents$CoverPhotoClickEvent.class;
  }
}
