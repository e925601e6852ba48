/*
 * Returns a new initializer on each get; its constructor takes no arguments.
 */
package com.facebook.push.mqtt.service;

import com.facebook.inject.AbstractProvider;

public final class MqttPushClientExperimentInitializerAutoProvider
    extends AbstractProvider<MqttPushClientExperimentInitializer> {
  @Override
  public MqttPushClientExperimentInitializer get() {
    return new MqttPushClientExperimentInitializer();
  }
}
