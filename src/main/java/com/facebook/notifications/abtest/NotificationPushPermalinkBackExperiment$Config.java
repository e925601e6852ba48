package com.facebook.notifications.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the group of "android_notifications_push_permalink_back" has the feature on.
 */
@Immutable
public class NotificationPushPermalinkBackExperiment$Config {
  public final boolean enabled;

  public NotificationPushPermalinkBackExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
