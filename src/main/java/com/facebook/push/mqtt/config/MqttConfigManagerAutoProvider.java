/*
 * Builds a new MQTT config manager on each get from the injector's preferences and mapper;
 * separate managers keep separate cached configs.
 */
package com.facebook.push.mqtt.config;

import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class MqttConfigManagerAutoProvider extends AbstractProvider<MqttConfigManager> {
  @Override
  public MqttConfigManager get() {
    return new MqttConfigManager(
        getInstance(FbSharedPreferences.class),
        getInstance(ObjectMapper.class));
  }
}
