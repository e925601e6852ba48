/*
 * Flight recorder event for a received MQTT publish, described as the message text after an
 * incoming arrow.
 */
package com.facebook.mqtt.diagnostics;

import com.facebook.common.time.MonotonicClock;
import com.facebook.mqtt.messages.MqttMessage;

public class InboundPublishEvent extends PublishEvent {
  public InboundPublishEvent(MqttMessage message, MonotonicClock monotonicClock) {
    super(message, monotonicClock);
  }

  @Override
  public String describe() {
    return "<- " + super.toString();
  }
}
