package com.facebook.notifications.abtest;

/**
 * Whether the faster notifications list load is on.
 */
public class NotificationsListLoadPerfExperiment$Config {
  public final boolean enabled;

  public NotificationsListLoadPerfExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
