package com.facebook.photos.upload.retry;

import com.facebook.photos.base.analytics.ExceptionInterpreter;

import java.util.concurrent.Semaphore;

/**
 * Decides, while an upload runs, whether a failed step is tried again at once or its failure is
 * passed on.
 */
public interface ImmediateRetryPolicy {
  /** The semaphore that is released when the upload is cancelled, ending any wait between tries. */
  void setCancelSemaphore(Semaphore cancelSemaphore);

  /** Starts counting tries afresh, for the next step. */
  void reset();

  /** Returns to retry the step, or throws the failure the interpreter holds. */
  void handleFailure(ExceptionInterpreter exceptionInterpreter);

  int getMaxRetries();

  void setRetryLimitReached(boolean retryLimitReached);
}
