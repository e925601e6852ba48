/*
 * Turns quick experiment parameters into an immutable Config naming one background task and an
 * interval in milliseconds. getConfig is the QuickExperiment entry point and forwards to
 * buildConfig, which reads "task_name" and "interval_in_minutes", logs both and converts the
 * interval.
 */
package com.facebook.backgroundtasks.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.common.time.TimeUtil;
import com.facebook.debug.log.BLog;
import com.google.common.annotations.VisibleForTesting;

import javax.annotation.concurrent.Immutable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps QE parameters into a {@link Config}.
 */
@Singleton
public class BackgroundTaskIntervalQuickExperiment implements QuickExperiment {

  private static final Class<?> logTag = BackgroundTaskIntervalQuickExperiment.class;

  @Override
  public Object getConfig(QuickExperimentParameters parameters) {
    return buildConfig(parameters);
  }

  @Inject
  public BackgroundTaskIntervalQuickExperiment() {
  }

  public Config buildConfig(
      QuickExperimentParameters params
      ) {
    // Null when the parameter is absent.
    final String taskName = params.getString("task_name", null);
    // Defaults to 0 when the parameter is absent.
    final int desiredIntervalMinutes = params.getInt("interval_in_minutes", 0);
    BLog.debug(
        logTag,
        "%s, %d minutes",
        taskName,
        desiredIntervalMinutes);
    // A value of -1 is kept as -1 instead of being converted; any other minute count goes through
    // TimeUtil.minutesToMillis.
    final long desiredIntervalMillis =
        (desiredIntervalMinutes == -1) ? -1 : TimeUtil.minutesToMillis(desiredIntervalMinutes);
    return new Config(taskName, desiredIntervalMillis);
  }

  /**
   * QE Config mapped from QP. Contains name and new interval of a background task.
   */
  @Immutable
  public static class Config {

    public final String taskName;
    /**
     * Either the passed-through -1 or the converted minute count from buildConfig.
     */
    public final long intervalMillis;

    @VisibleForTesting
    Config(
        String taskName,
        long interval) {
      this.taskName = taskName;
      this.intervalMillis = interval;
    }
  }
}
