package com.facebook.notifications.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the group of "android_notifications_flatbuffer" has the feature on.
 */
@Immutable
public class NotificationsFlatBufferExperiment$Config {
  public final boolean enabled;

  public NotificationsFlatBufferExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
