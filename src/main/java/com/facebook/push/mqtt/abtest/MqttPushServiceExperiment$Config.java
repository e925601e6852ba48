package com.facebook.push.mqtt.abtest;

/**
 * Config of {@link MqttPushServiceExperiment}.
 */
public class MqttPushServiceExperiment$Config {
  /**
   * The experiment's "enabled" parameter, which is true when the group leaves it unset.
   */
  public final boolean enabled;

  public MqttPushServiceExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
