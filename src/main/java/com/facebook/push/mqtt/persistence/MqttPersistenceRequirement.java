package com.facebook.push.mqtt.persistence;

/**
 * A component's need for the MQTT push service to stay connected. The service runs at the
 * highest level that any registered requirement asks for.
 */
public interface MqttPersistenceRequirement {
  MqttServicePersistence getPersistence();
}
