package com.facebook.common.executors;

import java.util.concurrent.Executor;

/**
 * Work done one increment per run: after each increment it hands itself back to its executor
 * while work remains, so other tasks (such as frames on an idle executor) run in between.
 */
public abstract class IncrementalRunnable implements Runnable {
  private final Executor mExecutor;

  protected IncrementalRunnable(Executor executor) {
    this.mExecutor = executor;
  }

  /**
   * Does one increment of the work.
   */
  public abstract void runIncrement();

  public abstract boolean hasMoreWork();

  @Override
  public final void run() {
    if (!hasMoreWork()) {
      return;
    }
    runIncrement();
    if (hasMoreWork()) {
      mExecutor.execute(this);
    }
  }
}
