package com.facebook.push.mqtt.service;

/**
 * Told by MqttClientStateManager when the app or the device starts or stops being in use, the
 * states that decide which MQTT topics are wanted.
 */
public interface MqttClientStateChangeListener {
  void onAppActive();

  void onAppStopped();

  void onDeviceActive();

  void onDeviceStopped();
}
