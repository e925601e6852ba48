package com.facebook.timeline.header.controllers;

import com.facebook.timeline.event.TimelineHeaderEventSubscriber;

/**
 * Subscriber base for profile picture viewer launches. Subclasses supply handleEvent.
 */
public abstract class TimelineHeaderImagesEvents$LaunchProfilePictureViewerEventSubscriber
    extends
    TimelineHeaderEventSubscriber<TimelineHeaderImagesEvents$LaunchProfilePictureViewerEvent> {
  public final Class<TimelineHeaderImagesEvents$LaunchProfilePictureViewerEvent>
      getEventClass() {
    return TimelineHeaderImagesEvents$LaunchProfilePictureViewerEvent.class;
  }
}
