package com.facebook.common.executors;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Base of the app's listening executors: submit() and invoke*() come from Guava's base and hand
 * back ListenableFutures; subclasses give execute(). These executors run their tasks on threads
 * they share with others (a pool, a looper), so they cannot be shut down.
 */
public abstract class AbstractListeningExecutorService
    extends com.google.common.util.concurrent.AbstractListeningExecutorService {
  @Override
  public void shutdown() {
    throw new UnsupportedOperationException();
  }

  @Override
  public List<Runnable> shutdownNow() {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isShutdown() {
    return false;
  }

  @Override
  public boolean isTerminated() {
    return false;
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) {
    throw new UnsupportedOperationException();
  }
}
