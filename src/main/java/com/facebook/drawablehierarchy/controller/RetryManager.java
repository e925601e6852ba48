package com.facebook.drawablehierarchy.controller;

/**
 * Whether a failed image may be fetched again by tapping it, and how many taps are left.
 */
public class RetryManager {
  private static final int MAX_TAP_TO_RETRY_ATTEMPTS = 4;

  private boolean retryEnabled;
  private int maxTapToRetryAttempts;
  private int tapToRetryAttempts;

  public RetryManager() {
    init();
  }

  public void init() {
    retryEnabled = false;
    maxTapToRetryAttempts = MAX_TAP_TO_RETRY_ATTEMPTS;
    reset();
  }

  public void reset() {
    tapToRetryAttempts = 0;
  }

  public boolean isRetryEnabled() {
    return retryEnabled;
  }

  public void setRetryEnabled(boolean retryEnabled) {
    this.retryEnabled = retryEnabled;
  }

  public boolean shouldRetryOnTap() {
    return retryEnabled && tapToRetryAttempts < maxTapToRetryAttempts;
  }

  public void notifyTapToRetry() {
    tapToRetryAttempts++;
  }
}
