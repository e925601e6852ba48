/*
 * Counts the retries, automatic retries and failures of one upload. It also keeps when the upload
 * started, when it last failed, and whether the last failure allowed an automatic retry. Inside
 * this class the counts only grow, through recordRetry and recordFailure.
 */
package com.facebook.photos.upload.operation;

/**
 * Attempts and failures of one upload since it started; the retry policy reads these.
 */
public class UploadOperationCounters {
  private final long startTime;
  private int retryCount;
  private int autoRetryCount;
  private int failureCount;
  private long lastFailureTime;
  /**
   * True until a failure records otherwise.
   */
  private boolean canAutoRetry = true;

  public UploadOperationCounters(long startTime) {
    this.startTime = startTime;
  }

  UploadOperationCounters(
      long startTime,
      int retryCount,
      int autoRetryCount,
      int failureCount,
      long lastFailureTime,
      boolean canAutoRetry) {
    this.startTime = startTime;
    this.retryCount = retryCount;
    this.autoRetryCount = autoRetryCount;
    this.failureCount = failureCount;
    this.lastFailureTime = lastFailureTime;
    this.canAutoRetry = canAutoRetry;
  }

  public long getStartTime() {
    return startTime;
  }

  public int getRetryCount() {
    return retryCount;
  }

  public int getAutoRetryCount() {
    return autoRetryCount;
  }

  public int getFailureCount() {
    return failureCount;
  }

  public long getLastFailureTime() {
    return lastFailureTime;
  }

  public boolean canAutoRetry() {
    return canAutoRetry;
  }

  public void recordRetry(boolean auto) {
    // Every retry counts, and an automatic one is also counted separately: two automatic retries
    // and one manual retry give retryCount 3 and autoRetryCount 2.
    retryCount++;
    if (auto) {
      autoRetryCount++;
    }
  }

  public void recordFailure(long time, boolean autoRetryAllowed) {
    failureCount++;
    lastFailureTime = time;
    // The flag is replaced, not combined, so only the latest failure decides.
    canAutoRetry = autoRetryAllowed;
  }
}
