package com.facebook.mqtt.messages;

/**
 * A message of the MQTT protocol, as sent to or received from the broker. Diagnostics record it
 * through its toString.
 */
public abstract class MqttMessage {
}
