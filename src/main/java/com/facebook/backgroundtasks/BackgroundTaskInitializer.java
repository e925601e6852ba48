package com.facebook.backgroundtasks;

import com.facebook.common.executors.ThreadWorkLogger;
import com.facebook.common.init.INeedInit;

import java.util.Set;

/**
 * Hands the app's background tasks, the {@link BackgroundTask} set that feature modules add to, to
 * the radio-based runner once, at low-priority init.
 */
public class BackgroundTaskInitializer implements INeedInit {

  private final RadioBasedBackgroundTaskRunner runner;
  private final Set<BackgroundTask> backgroundTasks;
  private final ThreadWorkLogger threadWorkLogger;

  public BackgroundTaskInitializer(
      RadioBasedBackgroundTaskRunner runner,
      Set<BackgroundTask> backgroundTasks,
      ThreadWorkLogger threadWorkLogger) {
    this.runner = runner;
    this.backgroundTasks = backgroundTasks;
    this.threadWorkLogger = threadWorkLogger;
  }

  @Override
  public void init() {
    runner.start(backgroundTasks, threadWorkLogger);
  }
}
