/*
 * Base for publish events: holds the message and a monotonic start time, and its subclasses add a
 * direction marker.
 */
package com.facebook.mqtt.diagnostics;

import com.facebook.common.diagnostics.FlightRecorderEvent;
import com.facebook.common.time.MonotonicClock;
import com.facebook.mqtt.messages.MqttMessage;

public abstract class PublishEvent implements FlightRecorderEvent {
  private final MqttMessage message;
  private final long startTime;

  protected PublishEvent(MqttMessage message, MonotonicClock monotonicClock) {
    this.message = message;
    // The time is read when this object is constructed, not when a recorder stores it.
    startTime = monotonicClock.now();
  }

  public long getStartTime() {
    return startTime;
  }

  @Override
  public String toString() {
    return message.toString();
  }

}
