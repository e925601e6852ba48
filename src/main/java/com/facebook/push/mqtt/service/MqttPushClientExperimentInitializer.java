package com.facebook.push.mqtt.service;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Bound by the client module for the push service experiment's client side; no component of the
 * app asks for it, and it holds no state.
 */
@Singleton
public class MqttPushClientExperimentInitializer {

  @Inject
  public MqttPushClientExperimentInitializer() {
  }
}
