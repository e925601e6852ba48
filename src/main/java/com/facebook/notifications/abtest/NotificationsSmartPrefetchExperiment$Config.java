package com.facebook.notifications.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the group of "android_notifications_smart_prefetch" has the feature on.
 */
@Immutable
public class NotificationsSmartPrefetchExperiment$Config {
  public final boolean enabled;

  public NotificationsSmartPrefetchExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
