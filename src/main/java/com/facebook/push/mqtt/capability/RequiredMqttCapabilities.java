package com.facebook.push.mqtt.capability;

/**
 * A feature's need of the MQTT endpoint: the capability bits it requires. The bits of every
 * member of the set are combined into the @MqttEndpointCapability value.
 */
public interface RequiredMqttCapabilities {
  long getRequiredCapabilities();
}
