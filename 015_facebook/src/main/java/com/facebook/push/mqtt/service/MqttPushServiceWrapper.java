/*
 * Publishes a JSON message on an MQTT topic through a client borrowed from the client manager, and
 * releases the client after each attempt.
 */
package com.facebook.push.mqtt.service;

import android.os.RemoteException;

import com.facebook.mqtt.messages.MqttQOSLevel;
import com.fasterxml.jackson.databind.JsonNode;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Wraps MQTT Push Service in such way that it is easier to send messages.
 */
@Singleton
public class MqttPushServiceWrapper {

  private final MqttPushServiceClientManager clientManager;

  @Inject
  public MqttPushServiceWrapper(MqttPushServiceClientManager clientManager) {
    this.clientManager = clientManager;
  }

  public int publish(
      String topic,
      JsonNode message,
      MqttQOSLevel qosLevel,
      @Nullable MqttPushServiceClient.MqttPublishListener publishListener) {
    // Stays -1 when getting the client or publishing throws RemoteException, which is swallowed;
    // otherwise it is the value returned by the client's publish.
    int result = -1;
    try {
      MqttPushServiceClient pushServiceClient = clientManager.getClient();
      try {
        result = pushServiceClient.publish(topic, message, qosLevel, publishListener);
      } finally {
        // Released in finally, so the client is given back even if publish throws.
        pushServiceClient.release();
      }
    } catch (RemoteException e) {
      // no-op
    }
    return result;
  }
}
