package com.facebook.photos.base.analytics;

import com.google.common.base.Preconditions;

import java.io.IOException;

/**
 * Reads an upload failure: whether it came from the network, and so whether the step is worth
 * trying again.
 */
public class ExceptionInterpreter {
  private final Exception exception;

  public ExceptionInterpreter(Exception exception) {
    this.exception = Preconditions.checkNotNull(exception);
  }

  public Exception getException() {
    return exception;
  }

  /** True when the failure, or one of its causes, is an I/O failure of the connection. */
  public boolean isNetworkException() {
    for (Throwable cause = exception; cause != null; cause = cause.getCause()) {
      if (cause instanceof IOException) {
        return true;
      }
      if (cause.getCause() == cause) {
        break;
      }
    }
    return false;
  }

  /** Only network failures are retried; any other failure would happen again. */
  public boolean isRetryable() {
    return isNetworkException();
  }
}
