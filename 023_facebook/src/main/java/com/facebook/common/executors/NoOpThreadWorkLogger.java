/*
 * A ThreadWorkLogger that records nothing: tracking reports as disabled, listeners are dropped,
 * and every executor gets the same shared do-nothing StatsCollector.
 */
package com.facebook.common.executors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NoOpThreadWorkLogger implements ThreadWorkLogger {
  public static final StatsCollector NO_OP_STATS_COLLECTOR =
      new StatsCollector() {
        @Override public void start() {
          // do nothing
        }
        @Override public void finish(boolean finished) {
          // do nothing
        }
  };

  @Inject
  public NoOpThreadWorkLogger() {
  }

  @Override
  public StatsCollector createStatsCollector(String executorLabel, Object threadIdentifier) {
    // Both arguments are ignored, and returning the one shared instance avoids allocating a
    // collector per executor.
    return NO_OP_STATS_COLLECTOR;
  }

  @Override
  public boolean isTrackingEnabled() {
    return false;
  }

  @Override
  public void addTrackingListener(OnTrackingChanged listener) {
    // do nothing
  }
}
