package com.facebook.push.mqtt.service.response;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The client module's one place for the responses that arrive to its MQTT requests. Nothing in
 * the app asks it for one yet: the request/response publishers (message sync) wait on classes
 * that are not written.
 */
@Singleton
public class MqttResponseManager {

  @Inject
  public MqttResponseManager() {
  }
}
