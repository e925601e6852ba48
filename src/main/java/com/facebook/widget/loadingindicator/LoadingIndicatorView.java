/*
 * A frame that stacks two centred children: an indeterminate spinner and a vertical error
 * container holding a message and a retry button. showLoading, stopLoading, hideLoading, showError
 * and reset each set the loading flag and the children's visibility. The LoadingIndicator
 * notifications map onto showLoading, hideLoading and showError. A retry press calls showLoading
 * before the caller's listener, so the listener sees the view loading again.
 */
package com.facebook.widget.loadingindicator;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;

/**
 * A spinner while something loads; after a failure, the error message and a retry button.
 */
public class LoadingIndicatorView extends CustomFrameLayout implements LoadingIndicator {

  private final ProgressBar progressBar;
  private final LinearLayout errorContainer;
  private final TextView errorText;
  private final Button retryButton;
  /**
   * Only showLoading sets this to true; every other state change clears it, and isLoading reports
   * it.
   */
  private boolean loading;

  public LoadingIndicatorView(Context context) {
    this(context, null);
  }

  public LoadingIndicatorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadingIndicatorView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    progressBar = new ProgressBar(context);
    progressBar.setIndeterminate(true);
    // Both children are centred in the frame and overlap, so their visibility decides which one
    // shows.
    addView(progressBar, new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

    errorContainer = new LinearLayout(context);
    errorContainer.setOrientation(LinearLayout.VERTICAL);
    errorContainer.setGravity(Gravity.CENTER_HORIZONTAL);
    errorText = new TextView(context);
    // Fixed ids let other code find the message and the button by id.
    errorText.setId(R.id.loading_indicator_error_text);
    errorText.setGravity(Gravity.CENTER);
    errorContainer.addView(errorText);
    retryButton = new Button(context);
    retryButton.setId(R.id.loading_indicator_retry_button);
    retryButton.setText(R.string.loading_indicator_retry);
    errorContainer.addView(retryButton);
    addView(errorContainer, new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

    // Starts with both children gone, while the frame itself keeps its default visibility.
    reset();
  }

  public void showLoading() {
    loading = true;
    setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.VISIBLE);
    // Spinner and error are exclusive, so an earlier error is hidden while loading.
    errorContainer.setVisibility(View.GONE);
  }

  /**
   * Hides the whole indicator.
   */
  public void hideLoading() {
    loading = false;
    // The children keep their visibility; the next showLoading or showError sets them again.
    setVisibility(View.GONE);
  }

  /**
   * Stops the spinner; the indicator stays in place.
   */
  public void stopLoading() {
    loading = false;
    // The error container is left as it was, so after showLoading only the empty frame stays
    // visible.
    progressBar.setVisibility(View.GONE);
  }

  public boolean isLoading() {
    return loading;
  }

  /**
   * Shows the error message (none for null) and, with a listener, the retry button; a press of
   * it starts loading again and tells the listener.
   */
  public void showError(
      @Nullable CharSequence message,
      @Nullable final RetryClickedListener retryClickedListener) {
    loading = false;
    setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
    errorContainer.setVisibility(View.VISIBLE);
    errorText.setText(message);
    // TextUtils.isEmpty is true for null and for "", so the message line is hidden in both cases.
    errorText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    if (retryClickedListener == null) {
      retryButton.setVisibility(View.GONE);
      // Drops any listener set by an earlier call.
      retryButton.setOnClickListener(null);
    } else {
      retryButton.setVisibility(View.VISIBLE);
      retryButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // The view changes state before the listener runs, so a listener that calls showError at
          // once has its state kept.
          showLoading();
          retryClickedListener.onRetryClicked();
        }
      });
    }
  }

  public void showErrorView(
      @Nullable CharSequence message, @Nullable RetryClickedListener retryClickedListener) {
    showError(message, retryClickedListener);
  }

  /**
   * Back to the first state: nothing shown.
   */
  public void reset() {
    // The frame's own visibility is left as it is; only the children are hidden.
    loading = false;
    progressBar.setVisibility(View.GONE);
    errorContainer.setVisibility(View.GONE);
  }

  @Override
  public void notifyLoadingStarted() {
    showLoading();
  }

  @Override
  public void notifyLoadingFinished() {
    // Finishing hides the whole frame, not just the spinner.
    hideLoading();
  }

  @Override
  public void notifyLoadingFailed(
      @Nullable CharSequence errorMessage, @Nullable RetryClickedListener retryClickedListener) {
    showError(errorMessage, retryClickedListener);
  }
}
