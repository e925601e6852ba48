/*
 * Base for subscribers to snowflake launch events; getEventClass reports the event type, and the
 * controller's subclass forwards each event to launchSnowflake.
 */
package com.facebook.timeline.header.controllers;

import com.facebook.timeline.event.TimelineHeaderEventSubscriber;

public abstract class TimelineHeaderImagesEvents$LaunchSnowflakeEventSubscriber
    extends TimelineHeaderEventSubscriber<TimelineHeaderImagesEvents$LaunchSnowflakeEvent> {
  public final Class<TimelineHeaderImagesEvents$LaunchSnowflakeEvent> getEventClass() {
    return TimelineHeaderImagesEvents$LaunchSnowflakeEvent.class;
  }
}
