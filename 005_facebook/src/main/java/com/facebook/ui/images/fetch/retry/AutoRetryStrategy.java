package com.facebook.ui.images.fetch.retry;

/**
 * An immutable strategy that computes the delay before an automatic retry, using an exponential
 * back off whose exponent and resulting delay are capped.
 */
public class AutoRetryStrategy {
  private final int maxDelay;
  private final int base;
  private final int exponentCap;
  private final int stopAttempt;

  public AutoRetryStrategy(int maxDelay, int base, int exponentCap, int stopAttempt) {
    this.maxDelay = maxDelay;
    this.base = base;
    this.exponentCap = exponentCap;
    this.stopAttempt = stopAttempt;
  }

  /**
   * Compute the next time auto retry should be attempted based on the number of times we have
   * retried
   */
  public long getDelayMillis(RetryConfig retryConfig) {
    if (base < 0) {
      // A negative base is returned as the delay itself
      return base;
    } else if (stopAttempt > 0 && stopAttempt < retryConfig.retryCount) {
      return -1;
    }
    double retryDelaySec;
    if (retryConfig.retryCount < exponentCap) {
      retryDelaySec = Math.pow(base, retryConfig.retryCount);
    } else {
      retryDelaySec = Math.pow(base, exponentCap);
    }
    if (retryDelaySec > maxDelay && maxDelay > 0) {
      retryDelaySec = maxDelay;
    }
    return (long) (retryDelaySec * 1e3);
  }

  public int getMaxDelay() {
    return maxDelay;
  }

  public int getBase() {
    return base;
  }

  public int getExponentCap() {
    return exponentCap;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof AutoRetryStrategy)) {
      return false;
    }

    AutoRetryStrategy other = (AutoRetryStrategy) o;
    return other.exponentCap == exponentCap &&
           other.base == base &&
           other.maxDelay == maxDelay &&
           other.stopAttempt == stopAttempt;
  }

  @Override
  public int hashCode() {
    int result = maxDelay;
    result = 31 * result + base;
    result = 31 * result + exponentCap;
    result = 31 * result + stopAttempt;
    return result;
  }
}
