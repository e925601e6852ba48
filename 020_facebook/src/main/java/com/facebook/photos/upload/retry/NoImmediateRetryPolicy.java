/*
 * An ImmediateRetryPolicy that never retries: every failure is rethrown at once, the maximum is
 * zero retries, and the other hooks do nothing.
 */
package com.facebook.photos.upload.retry;

import com.facebook.photos.base.analytics.ExceptionInterpreter;

import java.util.concurrent.Semaphore;

public class NoImmediateRetryPolicy implements ImmediateRetryPolicy {
  @Override
  public void setCancelSemaphore(Semaphore cancelSemaphore) {
    // nop
  }

  @Override
  public void reset() {
    // nop
  }

  @Override
  public void handleFailure(ExceptionInterpreter exceptionInterpreter) {
    // sneakyThrow lets a checked exception escape unwrapped. The outer throw is never reached.
    throw sneakyThrow(exceptionInterpreter.getException());
  }

  @Override
  public int getMaxRetries() {
    return 0;
  }

  @Override
  public void setRetryLimitReached(boolean retryLimitReached) {
    // nop
  }

  // Rethrows the throwable as is, without wrapping checked exceptions
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
