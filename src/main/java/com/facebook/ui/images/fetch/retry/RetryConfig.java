package com.facebook.ui.images.fetch.retry;

/**
 * The retry state of one image fetch: how often it has been retried.
 */
public class RetryConfig {
  public int retryCount;

  public RetryConfig() {
  }

  public RetryConfig(int retryCount) {
    this.retryCount = retryCount;
  }
}
