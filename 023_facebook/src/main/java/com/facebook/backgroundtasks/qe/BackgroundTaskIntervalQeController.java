package com.facebook.backgroundtasks.qe;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.backgroundtasks.BackgroundTask;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Use this class to override the scheduled interval of a particular background task with a QE.
 * Just call {@link #getIntervalOverride(BackgroundTask, long)} with the default value
 * of the interval by your task. If there's a qe override for your task
 * then the override interval will be returned; otherwise the default value is returned.
 */
@Singleton
public class BackgroundTaskIntervalQeController {

  private final QuickExperimentController quickExperimentController;
  private final BackgroundTaskIntervalQuickExperiment experiment;

  @Inject
  public BackgroundTaskIntervalQeController(
      QuickExperimentController quickExperimentController,
      BackgroundTaskIntervalQuickExperiment experiment) {
    this.quickExperimentController = quickExperimentController;
    this.experiment = experiment;
  }

  /**
   * Loading the config logs an exposure on every call, even when the task does not match.
   */
  public synchronized long getIntervalOverride(
      @Nonnull BackgroundTask task, long defaultIntervalMillis) {
    BackgroundTaskIntervalQuickExperiment.Config config = loadConfig();

    long desiredIntervalMillis = defaultIntervalMillis;
    // Matched against the task's simple class name, not task.getName().
    if (task.getClass().getSimpleName().equals(config.taskName)) {
      // An interval of 0 means no override, so the default is kept. Any other value, including -1,
      // is returned as is.
      if (config.intervalMillis != 0) {
        desiredIntervalMillis = config.intervalMillis;
      }
    }
    return desiredIntervalMillis;
  }

  private BackgroundTaskIntervalQuickExperiment.Config loadConfig() {
    BackgroundTaskIntervalQuickExperiment.Config config =
        (BackgroundTaskIntervalQuickExperiment.Config) quickExperimentController.getConfig(experiment);
    quickExperimentController.logExposure(experiment);
    return config;
  }
}
