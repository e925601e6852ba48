/*
 * The default policy of every FbHttpRequest builder. Any failed send is final, so the processor
 * never asks for the delay.
 */
package com.facebook.http.common.retry.policy;

import com.facebook.http.common.FbHttpRequest;

/**
 * Never sends a failed request again.
 */
public class NoRetryRetryPolicy implements FbHttpRetryPolicy {
  @Override
  public boolean isRetryable(FbHttpRequest<?> request) {
    return false;
  }

  @Override
  public boolean shouldRetry(int failedAttempts) {
    return false;
  }

  @Override
  public long getDelayMs(int failedAttempts) {
    return 0;
  }
}
