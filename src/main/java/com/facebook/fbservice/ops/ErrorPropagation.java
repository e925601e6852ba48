package com.facebook.fbservice.ops;

/**
 * How an operation's failure reaches its caller's future.
 */
public enum ErrorPropagation {
  /** The future fails with a ServiceException. */
  BY_EXCEPTION,
  /** The future succeeds with the failed OperationResult; the caller checks its error code. */
  BY_ERROR_CODE
}
