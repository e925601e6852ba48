/*
 * Reports the persistent_mqtt feature as enabled exactly when the highest requested MQTT
 * persistence level is ALWAYS. The level is fetched from the injected provider on every
 * isFeatureEnabled call, so no result is cached here. No extra data is attached; getExtras returns
 * null.
 */
package com.facebook.push.mqtt.persistence;

import com.facebook.analytics.feature.FeatureStatusReporter;
import com.facebook.push.mqtt.annotations.HighestMqttPersistence;
import com.fasterxml.jackson.databind.JsonNode;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Reports whether persistent mqtt is enabled or not.
 */
@Singleton
public class MqttPersistentServiceFeatureStatusReporter implements FeatureStatusReporter {
  private final Provider<MqttServicePersistence> persistenceProvider;

  @Inject
  public MqttPersistentServiceFeatureStatusReporter(
      @HighestMqttPersistence Provider<MqttServicePersistence> persistenceProvider) {
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public String getFeatureName() {
    return "persistent_mqtt";
  }

  @Override
  public boolean isFeatureEnabled() {
    // true iff persistence is ALWAYS, otherwise false
    return persistenceProvider.get() == MqttServicePersistence.ALWAYS;
  }

  @Override
  public JsonNode getExtras() {
    return null;
  }
}
