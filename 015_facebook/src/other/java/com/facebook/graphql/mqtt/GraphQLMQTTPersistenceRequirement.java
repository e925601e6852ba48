/*
 * Answers the MQTT persistence requirement with APP_USE on every call. It is a stateless
 * singleton, so one shared instance serves every lookup.
 */
package com.facebook.graphql.mqtt;

import com.facebook.push.mqtt.persistence.MqttPersistenceRequirement;
import com.facebook.push.mqtt.persistence.MqttServicePersistence;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GraphQLMQTTPersistenceRequirement implements MqttPersistenceRequirement {
  @Inject
  public GraphQLMQTTPersistenceRequirement() {
  }

  @Override
  public MqttServicePersistence getServicePersistence() {
    return MqttServicePersistence.APP_USE;
  }
}
