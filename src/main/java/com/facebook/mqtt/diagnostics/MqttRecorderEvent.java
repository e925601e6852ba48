package com.facebook.mqtt.diagnostics;

/**
 * An event of the MQTT client kept by {@link MqttEventRecorder}; its toString() is what the
 * recorder reports.
 */
public interface MqttRecorderEvent {
}
