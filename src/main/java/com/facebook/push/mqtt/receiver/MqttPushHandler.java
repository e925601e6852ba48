package com.facebook.push.mqtt.receiver;

/**
 * Handles the MQTT publishes that reach the app; every handler sees every publish and picks the
 * topics it knows.
 */
public interface MqttPushHandler {
  void onMessage(String topic, byte[] payload);
}
