/*
 * Base for subscribers to media gallery launch events; getEventClass reports the event type, and
 * the controller's anonymous subclass forwards each event to launchMediaGallery.
 */
package com.facebook.timeline.header.controllers;

import com.facebook.timeline.event.TimelineHeaderEventSubscriber;

public abstract class TimelineHeaderImagesEvents$LaunchMediaGalleryEventSubscriber
    extends TimelineHeaderEventSubscriber<TimelineHeaderImagesEvents$LaunchMediaGalleryEvent> {
  public final Class<TimelineHeaderImagesEvents$LaunchMediaGalleryEvent> getEventClass() {
    return TimelineHeaderImagesEvents$LaunchMediaGalleryEvent.class;
  }
}
