package com.facebook.orca.notify.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Parsed config of the new message renotify interval experiment.
 */
@Immutable
public class NewMessageNotificationRenotifyIntervalExperiment$Config {
  private final long intervalMs;

  NewMessageNotificationRenotifyIntervalExperiment$Config(long intervalMs) {
    this.intervalMs = intervalMs;
  }

  public long getIntervalMs() {
    return intervalMs;
  }
}
