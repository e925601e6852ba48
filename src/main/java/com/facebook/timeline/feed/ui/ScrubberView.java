package com.facebook.timeline.feed.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The label row of a timeline section (a year, "Recent"): the section's name, with a spinner
 * beside it while the section loads.
 */
public class ScrubberView extends LinearLayout {
  private final TextView labelView;
  private final ProgressBar progressView;

  public ScrubberView(Context context) {
    this(context, null);
  }

  public ScrubberView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    labelView = new TextView(context);
    addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    progressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
    progressView.setVisibility(View.GONE);
    addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public void setLabel(CharSequence label) {
    labelView.setText(label);
  }

  public void setLoading(boolean loading) {
    progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  /**
   * Sets the background but keeps the view's own padding, which a drawable with padding would
   * otherwise replace.
   */
  public void setBackgroundAndResetPadding(Drawable background) {
    int left = getPaddingLeft();
    int top = getPaddingTop();
    int right = getPaddingRight();
    int bottom = getPaddingBottom();
    setBackgroundDrawable(background);
    setPadding(left, top, right, bottom);
  }
}
