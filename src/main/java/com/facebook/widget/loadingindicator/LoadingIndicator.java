package com.facebook.widget.loadingindicator;

import javax.annotation.Nullable;

/**
 * Shows that something loads, and offers to retry when the load failed.
 */
public interface LoadingIndicator {

  /**
   * Hears presses of the retry button.
   */
  interface RetryClickedListener {
    void onRetryClicked();
  }

  void notifyLoadingStarted();

  void notifyLoadingFinished();

  void notifyLoadingFailed(
      @Nullable CharSequence errorMessage, @Nullable RetryClickedListener retryClickedListener);
}
