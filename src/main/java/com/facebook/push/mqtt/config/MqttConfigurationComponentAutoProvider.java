package com.facebook.push.mqtt.config;

import com.facebook.inject.AbstractProvider;

public final class MqttConfigurationComponentAutoProvider
    extends AbstractProvider<MqttConfigurationComponent> {
  @Override
  public MqttConfigurationComponent get() {
    return new MqttConfigurationComponent(
        (FetchMqttParametersMethod) getInstance(FetchMqttParametersMethod.class),
        (MqttConfigManager) getInstance(MqttConfigManager.class));
  }
}
