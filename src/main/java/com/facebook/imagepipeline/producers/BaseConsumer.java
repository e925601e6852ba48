package com.facebook.imagepipeline.producers;

import com.facebook.debug.log.BLog;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * A {@link Consumer} that lets through nothing after its last result, failure or cancellation,
 * so a subclass sees at most one of those. An exception a subclass throws while handling a
 * result is logged and does not reach the producer.
 */
@ThreadSafe
public abstract class BaseConsumer<T> implements Consumer<T> {
  private static final Class<?> TAG = BaseConsumer.class;

  @GuardedBy("this")
  private boolean isFinished;

  public BaseConsumer() {
    this.isFinished = false;
  }

  @Override
  public synchronized void onNewResult(T newResult, boolean isLast) {
    if (isFinished) {
      return;
    }
    isFinished = isLast;
    try {
      onNewResultImpl(newResult, isLast);
    } catch (Exception e) {
      onUnhandledException(e);
    }
  }

  @Override
  public synchronized void onFailure(Throwable t) {
    if (isFinished) {
      return;
    }
    isFinished = true;
    try {
      onFailureImpl(t);
    } catch (Exception e) {
      onUnhandledException(e);
    }
  }

  @Override
  public synchronized void onCancellation() {
    if (isFinished) {
      return;
    }
    isFinished = true;
    try {
      onCancellationImpl();
    } catch (Exception e) {
      onUnhandledException(e);
    }
  }

  protected abstract void onNewResultImpl(T newResult, boolean isLast);

  protected abstract void onFailureImpl(Throwable t);

  protected abstract void onCancellationImpl();

  protected void onUnhandledException(Exception e) {
    BLog.warn(TAG, e, "unhandled exception");
  }
}
