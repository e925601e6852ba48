package com.facebook.push.mqtt.service;

/**
 * Told when the MQTT client becomes active (the app in the foreground) or stops being so.
 */
public interface IMqttClientActiveCallback {
  void onMqttClientActive();

  void onMqttClientInactive();
}
