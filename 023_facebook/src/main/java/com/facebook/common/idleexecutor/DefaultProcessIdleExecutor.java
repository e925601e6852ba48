/*
 * Defers each submitted runnable to the app choreographer, asking it to run the work at the
 * application-loaded UI-idle priority on the executor service given at construction.
 */
package com.facebook.common.idleexecutor;

import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.common.build.BuildConstants;
import com.facebook.common.executors.AbstractListeningExecutorService;

import java.util.concurrent.ExecutorService;

/**
 * Implementation of {@link IdleExecutor} that schedules using
 * {@link AppChoreographer}.
 */
public class DefaultProcessIdleExecutor
    extends AbstractListeningExecutorService
    implements IdleExecutor {

  private final AppChoreographer appChoreographer;
  private final ExecutorService executorService;

  public DefaultProcessIdleExecutor(
      AppChoreographer appChoreographer,
      ExecutorService executorService) {
    this.appChoreographer = appChoreographer;
    this.executorService = executorService;
  }

  @Override
  public void execute(Runnable runnable) {
    // Internal builds append the runnable's class name to the schedule name, while other builds
    // use one fixed name for all work.
    String name;
    if (BuildConstants.isInternalBuild()) {
      name = "DefaultProcessIdleExecutor-" + runnable.getClass().getName();
    } else {
      name = "DefaultProcessIdleExecutor";
    }
    // The executor service is passed to the choreographer rather than used here, so the threads
    // that run the work depend on the service chosen at construction.
    appChoreographer.schedule(
        name,
        runnable,
        AppChoreographer.Priority.APPLICATION_LOADED_UI_IDLE,
        executorService);
  }
}
