package com.facebook.common.idleexecutor;

import com.facebook.common.appchoreographer.AppChoreographer;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Provider of IdleExecutor implementations, allowing choice of backing {@link ExecutorService}.
 */
public class IdleExecutorFactory {
  private final AppChoreographer appChoreographer;

  @Inject
  public IdleExecutorFactory(AppChoreographer appChoreographer) {
    this.appChoreographer = appChoreographer;
  }

  /**
   * Create a new {@link IdleExecutor} that executes tasks on the provided {@link ExecutorService}.
   */
  public IdleExecutor createExecutor(ExecutorService executorService) {
    // Each call builds a new executor; all executors from this factory share its AppChoreographer.
    return new DefaultProcessIdleExecutor(appChoreographer, executorService);
  }
}
