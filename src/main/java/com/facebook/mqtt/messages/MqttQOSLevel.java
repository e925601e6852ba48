/*
 * Maps the three MQTT quality-of-service levels to their integer protocol values and back.
 */
package com.facebook.mqtt.messages;

/**
 * The MQTT quality-of-service levels, with their protocol values.
 */
public enum MqttQOSLevel {
  AT_MOST_ONCE(0),
  AT_LEAST_ONCE(1),
  EXACTLY_ONCE(2);

  private final int value;

  MqttQOSLevel(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * fromInt(2) gives EXACTLY_ONCE; 3 or -1 matches no constant and throws.
   */
  public static MqttQOSLevel fromInt(int value) {
    for (MqttQOSLevel level : values()) {
      if (level.value == value) {
        return level;
      }
    }
    throw new IllegalArgumentException("Unknown MQTT QoS level: " + value);
  }
}
