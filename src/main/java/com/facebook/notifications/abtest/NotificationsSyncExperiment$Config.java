package com.facebook.notifications.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether notifications sync is on, and how often (in seconds) it runs over MQTT and on
 * pull-to-refresh.
 */
@Immutable
public class NotificationsSyncExperiment$Config {
  public final boolean enabled;
  public final long mqttSyncIntervalInSeconds;
  public final long ptrSyncIntervalInSeconds;

  public NotificationsSyncExperiment$Config(
      boolean enabled, long mqttSyncIntervalInSeconds, long ptrSyncIntervalInSeconds) {
    this.enabled = enabled;
    this.mqttSyncIntervalInSeconds = mqttSyncIntervalInSeconds;
    this.ptrSyncIntervalInSeconds = ptrSyncIntervalInSeconds;
  }
}
