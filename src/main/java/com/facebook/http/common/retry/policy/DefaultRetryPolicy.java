package com.facebook.http.common.retry.policy;

import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.RequestIdempotency;

/**
 * Retries up to a count, waiting longer each time: the first delay times the multiplier per
 * attempt, at most the maximum delay. Only requests that are safe to send twice are retried.
 */
public class DefaultRetryPolicy implements FbHttpRetryPolicy {
  private final int maxRetries;
  private final long initialDelayMs;
  private final double backoffMultiplier;
  private final long maxDelayMs;

  public DefaultRetryPolicy(
      int maxRetries, long initialDelayMs, double backoffMultiplier, long maxDelayMs) {
    this.maxRetries = maxRetries;
    this.initialDelayMs = initialDelayMs;
    this.backoffMultiplier = backoffMultiplier;
    this.maxDelayMs = maxDelayMs;
  }

  @Override
  public boolean isRetryable(FbHttpRequest<?> request) {
    return request.getRequestIdempotency() == RequestIdempotency.DOUBLE_POST_SAFE;
  }

  @Override
  public boolean shouldRetry(int failedAttempts) {
    return failedAttempts <= maxRetries;
  }

  @Override
  public long getDelayMs(int failedAttempts) {
    double delay = initialDelayMs * Math.pow(backoffMultiplier, Math.max(0, failedAttempts - 1));
    return (long) Math.min(delay, maxDelayMs);
  }
}
