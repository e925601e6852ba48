/*
 * Builds the event recorder for the injector, passing the injected Jackson ObjectMapper used for
 * JSON output.
 */
package com.facebook.mqtt.diagnostics;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class MqttEventRecorderAutoProvider extends AbstractProvider<MqttEventRecorder> {
  @Override
  public MqttEventRecorder get() {
    return new MqttEventRecorder(getInstance(ObjectMapper.class));
  }
}
