/*
 * Holds whether tray notifications vibrate, as NotificationsVibrateExperiment reads it from its
 * group.
 */
package com.facebook.notifications.abtest;

/**
 * Config of {@link NotificationsVibrateExperiment}.
 */
public class NotificationsVibrateExperiment$Config {
  public final boolean enabled;

  public NotificationsVibrateExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
