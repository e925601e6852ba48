package com.facebook.video.player.events;

/**
 * Asks the logging plugin to log an action. Positions are in milliseconds; targetPosition is
 * where a seek went.
 */
public class RVPRequestLoggingEvent extends RichVideoPlayerEvent {
  public final LoggingEventType eventType;
  public final int position;
  public final int targetPosition;

  public RVPRequestLoggingEvent(LoggingEventType eventType) {
    this(eventType, 0, 0);
  }

  public RVPRequestLoggingEvent(LoggingEventType eventType, int position) {
    this(eventType, position, position);
  }

  public RVPRequestLoggingEvent(LoggingEventType eventType, int position, int targetPosition) {
    this.eventType = eventType;
    this.position = position;
    this.targetPosition = targetPosition;
  }
}
