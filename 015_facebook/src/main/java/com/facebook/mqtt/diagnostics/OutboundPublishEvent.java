/*
 * Flight recorder event for a sent MQTT publish, described as the message text after an outgoing
 * arrow.
 */
package com.facebook.mqtt.diagnostics;

import com.facebook.common.time.MonotonicClock;
import com.facebook.mqtt.messages.MqttMessage;

public class OutboundPublishEvent extends PublishEvent {

  public OutboundPublishEvent(MqttMessage message, MonotonicClock monotonicClock) {
    super(message, monotonicClock);
  }

  @Override
  public String describe() {
    return "-> " + super.toString();
  }
}
