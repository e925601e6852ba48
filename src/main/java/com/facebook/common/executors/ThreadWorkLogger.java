package com.facebook.common.executors;

/**
 * Records the work that the app's threads do: each task gets a {@link StatsCollector} that is
 * started before the task runs and finished after. Tracking can be switched on and off; listeners
 * hear of each switch.
 */
public interface ThreadWorkLogger {
  /**
   * A collector for one run of a task of the given category (an executor's or thread's label).
   */
  StatsCollector createStatsCollector(String category, Object task);

  boolean isTrackingEnabled();

  void addTrackingListener(OnTrackingChanged listener);

  /**
   * Collects the statistics of one run of a task.
   */
  interface StatsCollector {
    void start();

    /**
     * @param finished whether the task ran to its end (false when it threw)
     */
    void finish(boolean finished);
  }

  interface OnTrackingChanged {
    void onTrackingChanged(boolean trackingEnabled);
  }
}
