package com.facebook.http.common.retry.policy;

import com.facebook.http.common.FbHttpRequest;

/**
 * Decides whether and after how long a failed request is sent again.
 */
public interface FbHttpRetryPolicy {
  boolean isRetryable(FbHttpRequest<?> request);

  /** Whether another attempt follows the given number of failed ones. */
  boolean shouldRetry(int failedAttempts);

  /** How long to wait before the attempt after the given number of failed ones. */
  long getDelayMs(int failedAttempts);
}
