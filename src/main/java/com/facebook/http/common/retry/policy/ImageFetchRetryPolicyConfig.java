package com.facebook.http.common.retry.policy;

import javax.annotation.concurrent.Immutable;

/**
 * How image fetches retry: whether they do, how often, how much longer each wait is than the
 * last, and the socket and connection timeouts in milliseconds.
 */
@Immutable
public class ImageFetchRetryPolicyConfig {
  private final boolean shouldRetry;
  private final int maxRetries;
  private final int backOffMultiplier;
  private final int socketTimeout;
  private final int connectionTimeout;

  public ImageFetchRetryPolicyConfig(
      boolean shouldRetry,
      int maxRetries,
      int backOffMultiplier,
      int socketTimeout,
      int connectionTimeout) {
    this.shouldRetry = shouldRetry;
    this.maxRetries = maxRetries;
    this.backOffMultiplier = backOffMultiplier;
    this.socketTimeout = socketTimeout;
    this.connectionTimeout = connectionTimeout;
  }

  public boolean shouldRetry() {
    return shouldRetry;
  }

  public int getMaxRetries() {
    return maxRetries;
  }

  public int getBackOffMultiplier() {
    return backOffMultiplier;
  }

  public int getSocketTimeout() {
    return socketTimeout;
  }

  public int getConnectionTimeout() {
    return connectionTimeout;
  }
}
