/*
 * Turns a FrameRateLogger's bucket counts into one feed_scroll_perf analytics event on the
 * executor's thread, then clears the counts.
 */
package com.facebook.debug.fps;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.executors.NamedRunnable;

public class FrameRateLogger$ScrollPerfRunnable extends NamedRunnable {
  final FrameRateLogger logger;

  public FrameRateLogger$ScrollPerfRunnable(FrameRateLogger logger) {
    super(FrameRateLogger$ScrollPerfRunnable.class, "ScrollPerfRunnable");

    this.logger = logger;
  }

  @Override
  public void run() {
    HoneyClientEvent logEvent = new HoneyClientEvent("feed_scroll_perf");
    logEvent.addParameter("action", logger.actionName);
    if (logger.optionalExtra.isPresent()) {
      logEvent.addParameter("extra", logger.optionalExtra.get());
    }

    // bucketCounts and droppedFramesLabels both have eleven entries, so index i pairs each count
    // with its label.
    for (int i = 0; i < logger.bucketCounts.length; i++) {
      logEvent.addParameter(FrameRateLogger.droppedFramesLabels[i], logger.bucketCounts[i]);
    }

    logger.analyticsLogger.reportEvent((HoneyAnalyticsEvent) logEvent);
    // The reset comes after reporting. While this task is pending, onFrame ignores frames, so the
    // counts are not changed while they are being read.
    logger.reset();
  }
}
