package com.facebook.search.abtest;

import javax.annotation.concurrent.Immutable;

/**
 * Whether and how search typeahead requests are retried after a network failure: how many times,
 * and the exponential backoff between tries.
 */
@Immutable
public class NetworkRetryConfig {
  private final boolean retryEnabled;
  private final int maxRetryCount;
  private final long initialDelayMs;
  private final double backoffMultiplier;
  private final long maxDelayMs;

  public NetworkRetryConfig(
      boolean retryEnabled,
      int maxRetryCount,
      long initialDelayMs,
      double backoffMultiplier,
      long maxDelayMs) {
    this.retryEnabled = retryEnabled;
    this.maxRetryCount = maxRetryCount;
    this.initialDelayMs = initialDelayMs;
    this.backoffMultiplier = backoffMultiplier;
    this.maxDelayMs = maxDelayMs;
  }

  public final boolean isRetryEnabled() {
    return retryEnabled;
  }

  public final int getMaxRetryCount() {
    return maxRetryCount;
  }

  /** The wait before the first retry. */
  public final long getInitialDelayMs() {
    return initialDelayMs;
  }

  /** Each further wait is the one before times this. */
  public final double getBackoffMultiplier() {
    return backoffMultiplier;
  }

  /** No wait is longer than this. */
  public final long getMaxDelayMs() {
    return maxDelayMs;
  }
}
