package com.facebook.timeline.protiles.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.loadingindicator.LoadingIndicator;

/**
 * Stands in a protiles row for an item still loading: a spinner, or a retry text once the load
 * failed. It takes the size of the images it stands for.
 */
public class ProtileLoadingView extends FrameLayout {
  private final ProgressBar progressBar;
  private final TextView retryText;

  public ProtileLoadingView(Context context) {
    super(context);
    progressBar = new ProgressBar(context);
    addView(progressBar, new LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    retryText = new TextView(context);
    retryText.setText(R.string.loading_indicator_retry);
    retryText.setGravity(Gravity.CENTER);
    retryText.setVisibility(View.GONE);
    addView(retryText, new LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  /**
   * Makes the view a square of this side, in pixels.
   */
  public final void setSize(int size) {
    ViewGroup.LayoutParams params = getLayoutParams();
    if (params == null) {
      params = new ViewGroup.LayoutParams(size, size);
    } else {
      params.width = size;
      params.height = size;
    }
    setLayoutParams(params);
  }

  public final void showLoading() {
    progressBar.setVisibility(View.VISIBLE);
    retryText.setVisibility(View.GONE);
    setOnClickListener(null);
  }

  /**
   * Shows the retry text; a tap on the view calls the listener.
   */
  public final void showRetry(final LoadingIndicator.RetryClickedListener listener) {
    progressBar.setVisibility(View.GONE);
    retryText.setVisibility(View.VISIBLE);
    setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.onRetryClicked();
      }
    });
  }
}
