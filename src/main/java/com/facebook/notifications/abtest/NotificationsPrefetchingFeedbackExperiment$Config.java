package com.facebook.notifications.abtest;

/**
 * Whether prefetching the feedback of notification stories is on.
 */
public class NotificationsPrefetchingFeedbackExperiment$Config {
  public final boolean enabled;

  public NotificationsPrefetchingFeedbackExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
