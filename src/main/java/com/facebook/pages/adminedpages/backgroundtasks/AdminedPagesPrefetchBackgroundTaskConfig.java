package com.facebook.pages.adminedpages.backgroundtasks;

/**
 * When the admined pages prefetch runs: whether it runs at all, and the least time in ms between
 * two runs.
 */
public class AdminedPagesPrefetchBackgroundTaskConfig {
  public final boolean enabled;
  public final long intervalMs;

  public AdminedPagesPrefetchBackgroundTaskConfig(boolean enabled, long intervalMs) {
    this.enabled = enabled;
    this.intervalMs = intervalMs;
  }
}
