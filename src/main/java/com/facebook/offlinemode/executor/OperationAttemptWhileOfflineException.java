package com.facebook.offlinemode.executor;

/**
 * An operation failed because the device could not reach the server. The cause is the failure
 * the operation itself reported.
 */
public class OperationAttemptWhileOfflineException extends Exception {
  public OperationAttemptWhileOfflineException(Throwable cause) {
    super("Operation attempted while offline", cause);
  }
}
