package com.facebook.notifications.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether the stories of notifications are loaded ahead of being opened.
 */
@Immutable
public class NotificationsStoryPreloadExperiment$Config {
  public final boolean preload;

  NotificationsStoryPreloadExperiment$Config(boolean preload, byte ignored) {
    this.preload = preload;
  }
}
