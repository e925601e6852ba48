package com.facebook.common.executors;

import com.facebook.inject.Lazy;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A special executor that runs work serially, one task at a time.
 */
public class SerialExecutorService extends ConstrainedExecutorService {

  public SerialExecutorService(
      Executor executor,
      Lazy<ThreadWorkLogger> logger) {
    // A limit of 1 with an unbounded queue holding waiting tasks keeps the work strictly one at a
    // time.
    super(
        "SerialExecutor",
        1,
        executor,
        new LinkedBlockingQueue<Runnable>(),
        logger);
  }

  /**
   * Synchronized so concurrent submitters enter one at a time.
   */
  @Override
  public synchronized void execute(Runnable runnable) {
    super.execute(runnable);
  }
}
