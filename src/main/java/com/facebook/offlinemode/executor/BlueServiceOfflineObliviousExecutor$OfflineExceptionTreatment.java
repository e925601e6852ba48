package com.facebook.offlinemode.executor;

/**
 * What the future of an operation that failed for want of a connection fails with.
 */
public enum BlueServiceOfflineObliviousExecutor$OfflineExceptionTreatment {
  /** The operation's own failure, unchanged. */
  THROW_ORIGINAL_EXCEPTION,
  /** An {@link OperationAttemptWhileOfflineException} around the operation's failure. */
  THROW_CUSTOM_EXCEPTION
}
