package com.facebook.common.futures;

import com.google.common.util.concurrent.ExecutionList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * A task that is also a listenable future: it does nothing until it is run (handed to an
 * executor), and listeners hear when it completes, fails or is cancelled.
 */
public class StartableFutureTask<V> extends FutureTask<V> implements ListenableFuture<V> {
  private final ExecutionList mExecutionList = new ExecutionList();

  protected StartableFutureTask(Callable<V> callable) {
    super(callable);
  }

  public static <V> StartableFutureTask<V> create(Callable<V> callable) {
    return new StartableFutureTask<V>(callable);
  }

  /**
   * Runs the task on the executor.
   */
  public StartableFutureTask<V> start(Executor executor) {
    executor.execute(this);
    return this;
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    mExecutionList.add(listener, executor);
  }

  @Override
  protected void done() {
    mExecutionList.execute();
  }
}
