package com.facebook.notifications.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the group of "android_notification_get_deprecation_january" has the feature on.
 */
@Immutable
public class NotificationGetDeprecationExperiment$Config {
  public final boolean enabled;

  public NotificationGetDeprecationExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
