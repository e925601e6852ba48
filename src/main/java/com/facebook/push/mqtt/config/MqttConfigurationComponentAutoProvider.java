/*
 * Builds a new MqttConfigurationComponent on each get, taking its parameter-fetch method and
 * config manager from the injector.
 */
package com.facebook.push.mqtt.config;

import com.facebook.inject.AbstractProvider;

public final class MqttConfigurationComponentAutoProvider
    extends AbstractProvider<MqttConfigurationComponent> {
  @Override
  public MqttConfigurationComponent get() {
    return new MqttConfigurationComponent(
        getInstance(FetchMqttParametersMethod.class),
        getInstance(MqttConfigManager.class));
  }
}
