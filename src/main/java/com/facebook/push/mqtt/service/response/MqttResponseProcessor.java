package com.facebook.push.mqtt.service.response;

import javax.annotation.Nullable;

/**
 * Turns the publishes that arrive on a request's response topic into the request's answer.
 */
public interface MqttResponseProcessor<T> {
  String getResponseTopic();

  /**
   * The answer that the payload carries, or null when the payload is no answer to this request
   * (it is then left to the topic's other readers).
   */
  @Nullable
  T process(byte[] payload);
}
