package com.facebook.common.executors;

import java.util.concurrent.Executor;

/**
 * Work done one increment per run: after each increment it hands itself back to its executor
 * while work remains, so other tasks (such as frames on an idle executor) run in between.
 */
public abstract class IncrementalRunnable implements Runnable {
  private final Executor mExecutor;
  private volatile boolean mCancelled;

  protected IncrementalRunnable(Executor executor) {
    this.mExecutor = executor;
  }

  /**
   * Does one increment of the work.
   */
  public abstract void runIncrement();

  public abstract boolean hasMoreWork();

  /**
   * Stops the work: no further increment runs, even when one is already queued.
   */
  public void cancel() {
    mCancelled = true;
  }

  @Override
  public final void run() {
    if (mCancelled || !hasMoreWork()) {
      return;
    }
    runIncrement();
    if (!mCancelled && hasMoreWork()) {
      mExecutor.execute(this);
    }
  }
}
