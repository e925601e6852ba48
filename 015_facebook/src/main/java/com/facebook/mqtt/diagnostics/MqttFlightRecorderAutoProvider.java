/*
 * Creates the flight recorder for the injector; it takes no dependencies.
 */
package com.facebook.mqtt.diagnostics;

import com.facebook.inject.AbstractProvider;

public final class MqttFlightRecorderAutoProvider extends AbstractProvider<MqttFlightRecorder> {
  @Override
  public MqttFlightRecorder get() {
    return new MqttFlightRecorder();
  }
}
