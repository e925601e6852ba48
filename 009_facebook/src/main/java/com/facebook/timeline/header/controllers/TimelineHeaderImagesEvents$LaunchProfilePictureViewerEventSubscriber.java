/*
 * Base for subscribers to profile picture viewer launch events; unlike the subscribers here that
 * have no constructor, it must be built with a fragment UUID, which its constructor hands to the
 * superclass.
 */
package com.facebook.timeline.header.controllers;

import android.os.ParcelUuid;

import com.facebook.timeline.event.TimelineHeaderEventSubscriber;

public abstract class TimelineHeaderImagesEvents$LaunchProfilePictureViewerEventSubscriber
    extends
    TimelineHeaderEventSubscriber<TimelineHeaderImagesEvents$LaunchProfilePictureViewerEvent> {
  public TimelineHeaderImagesEvents$LaunchProfilePictureViewerEventSubscriber(ParcelUuid fragmentUuid) {
    super(fragmentUuid);
  }

  public final Class<TimelineHeaderImagesEvents$LaunchProfilePictureViewerEvent>
      getEventClass() {
    return TimelineHeaderImagesEvents$LaunchProfilePictureViewerEvent.class;
  }
}
