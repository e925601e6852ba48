package com.facebook.push.mqtt.persistence;

import com.google.common.collect.ImmutableSet;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Provides the highest (greatest level of persistence) of persistence level to request for
 * the MQTT persistence service, as requested by the entire set of modules that register
 * as an {@link MqttPersistenceRequirement}.
 */
public class HighestMqttPersistenceProvider implements Provider<MqttServicePersistence> {

  private final Set<MqttPersistenceRequirement> requirements;

  @Inject
  public HighestMqttPersistenceProvider(Set<MqttPersistenceRequirement> requirements) {
    this.requirements = requirements;
  }

  @Override
  public MqttServicePersistence get() {
    // Recomputed on every call. The set collapses duplicate levels reported by several
    // requirements.
    ImmutableSet.Builder<MqttServicePersistence> persistences = ImmutableSet.builder();
    for (MqttPersistenceRequirement component: requirements) {
      persistences.add(component.getPersistence());
    }

    // With no requirements, the result is APP_USE. Otherwise the greatest level under the type's
    // natural ordering wins.
    return persistences.build().isEmpty() ? MqttServicePersistence.APP_USE :
        Collections.max(persistences.build());
  }
}
