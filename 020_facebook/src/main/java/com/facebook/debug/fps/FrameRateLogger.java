/*
 * Collects per-frame durations from an FPSController into eleven 17 ms histogram buckets while a
 * session is active. On stop, it hands the histogram to an executor that logs it as an analytics
 * event. The constructor registers this object as the controller's listener. start only begins
 * collection when the feed_scroll_perf config flag is on. Only one submission is outstanding at a
 * time, and frames that arrive while it is pending are discarded.
 */
package com.facebook.debug.fps;

import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.inject.Assisted;
import com.facebook.proguard.annotations.DoNotStrip;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;

public class FrameRateLogger implements FpsListener {

  // Upper bound of each bucket, one per entry of droppedFramesLabels.
  private static final int[] bucketUpperBoundsMs = new int[]{
      17, 34, 51, 68, 85, 102, 119, 136, 153, 170, Integer.MAX_VALUE};

  private final AnalyticsConfig analyticsConfig;
  private final ExecutorService executor;
  final AnalyticsLogger analyticsLogger;
  private final FPSController fpsController;
  private final FrameRateLogger$ScrollPerfRunnable scrollPerfRunnable;

  final String actionName;
  final Optional<String> optionalExtra;

  public static final String[] droppedFramesLabels = new String[]{
      "dropped_frames_0", "dropped_frames_1", "dropped_frames_2", "dropped_frames_3", "dropped_frames_4",
      "dropped_frames_5", "dropped_frames_6", "dropped_frames_7", "dropped_frames_8", "dropped_frames_9",
      "dropped_frames_10+"};

  /**
   * Holds one count per bucket. It is sized to match bucketUpperBoundsMs and droppedFramesLabels,
   * and ScrollPerfRunnable reads it directly.
   */
  int[] bucketCounts = new int[11];
  private int totalFrameCount;
  private boolean started = false;

  private Future pendingSubmission;

  @Inject @DoNotStrip
  public FrameRateLogger(
      AnalyticsConfig analyticsConfig,
      @DefaultExecutorService ExecutorService executor,
      AnalyticsLogger analyticsLogger,
      FPSController fpsController,
      @Assisted String actionName,
      @Assisted Optional<String> optionalExtra) {
    Preconditions.checkNotNull(actionName);

    this.analyticsConfig = analyticsConfig;
    this.executor = executor;
    this.analyticsLogger = analyticsLogger;
    this.fpsController = fpsController;
    this.actionName = actionName;
    this.optionalExtra = optionalExtra;
    scrollPerfRunnable = new FrameRateLogger$ScrollPerfRunnable(this);
    fpsController.setListener(this);
  }

  public void start() {
    if (analyticsConfig.getBoolean("feed_scroll_perf", false) && !started) {
      started = true;
      fpsController.start();
    }
  }

  public void stop() {
    if (started) {
      submitLog();
      fpsController.stop();
      started = false;
    }
  }

  public boolean isStarted() {
    return started;
  }

  @Override
  public void onFrame(int frameTime) {
    // Frames are dropped while a log is pending, so the executor thread reads counts that are not
    // being changed.
    if (!started || isLogPending()) {
      return;
    }

    // Picks the first bucket whose bound is at least frameTime. For example, 40 fails 17 and 34
    // and lands in bucket 2. The last bound is Integer.MAX_VALUE, so every frame is counted, and
    // negative values fall in bucket 0.
    for (int i = 0; i < bucketUpperBoundsMs.length; i++) {
      int upperBoundMs = bucketUpperBoundsMs[i];
      if (frameTime <= upperBoundMs) {
        bucketCounts[i]++;
        totalFrameCount++;
        break;
      }
    }
  }

  private void submitLog() {
    // Skipped when no frame was counted or when an earlier submission is still running.
    if (!isLogPending() && totalFrameCount > 0) {
      pendingSubmission = executor.submit(scrollPerfRunnable);
    }
  }

  final void reset() {
    totalFrameCount = 0;
    for (int i = 0; i < bucketCounts.length; i++) {
      bucketCounts[i] = 0;
    }
  }

  private boolean isLogPending() {
    return pendingSubmission != null && !pendingSubmission.isDone();
  }

}
