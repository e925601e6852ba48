package com.facebook.push.mqtt.config;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * The MQTT parameters the server last sent (FetchMqttParametersMethod), or the defaults before
 * any came. The reply's keys are the fields' names without the "m" prefix, in lower case with
 * underscores.
 */
public class MqttConfig {
  static final String BACKGROUND_KEEPALIVE_INTERVAL_PERSISTENT =
      "background_keepalive_interval_persistent";

  /** Seconds between keepalive pings while the app is in the background and the service stays. */
  static final int DEFAULT_BACKGROUND_KEEPALIVE_INTERVAL_PERSISTENT = 900;

  public final int mBackgroundKeepaliveIntervalPersistent;

  public MqttConfig(int backgroundKeepaliveIntervalPersistent) {
    this.mBackgroundKeepaliveIntervalPersistent = backgroundKeepaliveIntervalPersistent;
  }

  public static MqttConfig getDefault() {
    return new MqttConfig(DEFAULT_BACKGROUND_KEEPALIVE_INTERVAL_PERSISTENT);
  }

  /**
   * Reads a reply of the server; a value it lacks (or that isn't a positive number) keeps the
   * default.
   */
  public static MqttConfig fromJson(JsonNode node) {
    int keepalive = DEFAULT_BACKGROUND_KEEPALIVE_INTERVAL_PERSISTENT;
    if (node != null) {
      JsonNode value = node.get(BACKGROUND_KEEPALIVE_INTERVAL_PERSISTENT);
      if (value != null && value.asInt(0) > 0) {
        keepalive = value.asInt();
      }
    }
    return new MqttConfig(keepalive);
  }
}
