package com.facebook.push.mqtt.persistence;

/**
 * How long the MQTT push service stays connected, in increasing order of persistence: only while
 * the app is in use, or always.
 */
public enum MqttServicePersistence {
  APP_USE,
  ALWAYS
}
