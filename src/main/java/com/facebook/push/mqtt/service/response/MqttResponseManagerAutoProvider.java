/*
 * Builds an MqttResponseManager for the injector; it takes no dependencies.
 */
package com.facebook.push.mqtt.service.response;

import com.facebook.inject.AbstractProvider;

public final class MqttResponseManagerAutoProvider extends AbstractProvider<MqttResponseManager> {
  @Override
  public MqttResponseManager get() {
    return new MqttResponseManager();
  }
}
