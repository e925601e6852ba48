package com.facebook.push.mqtt.capability;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Provides the capabilities to announce to the MQTT endpoint: the union of the bits that every
 * registered {@link RequiredMqttCapabilities} requires (0 with none).
 */
public class MqttEndpointCapabilityProvider implements Provider<Long> {

  private final Set<RequiredMqttCapabilities> requirements;

  @Inject
  public MqttEndpointCapabilityProvider(Set<RequiredMqttCapabilities> requirements) {
    this.requirements = requirements;
  }

  @Override
  public Long get() {
    long capabilities = 0;
    for (RequiredMqttCapabilities requirement : requirements) {
      capabilities |= requirement.getRequiredCapabilities();
    }
    return capabilities;
  }
}
