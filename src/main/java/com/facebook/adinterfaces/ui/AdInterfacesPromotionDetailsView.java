/*
 * Stacks three text lines vertically, status then budget then duration, each built in code and
 * added in that order.
 */
package com.facebook.adinterfaces.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * The card that tells where a promotion stands: its status, its budget and how long it runs.
 * A line without text is hidden.
 */
public class AdInterfacesPromotionDetailsView extends LinearLayout {
  private final TextView statusView;
  private final TextView budgetView;
  private final TextView durationView;

  public AdInterfacesPromotionDetailsView(Context context) {
    this(context, null);
  }

  /**
   * All three lines start visible and empty until their setters run.
   */
  public AdInterfacesPromotionDetailsView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    statusView = new TextView(context);
    budgetView = new TextView(context);
    durationView = new TextView(context);
    addView(statusView);
    addView(budgetView);
    addView(durationView);
  }

  public void setStatusText(@Nullable CharSequence text) {
    setLine(statusView, text);
  }

  public void setBudgetText(@Nullable CharSequence text) {
    setLine(budgetView, text);
  }

  public void setDurationText(@Nullable CharSequence text) {
    setLine(durationView, text);
  }

  /**
   * Shared by the three setters; an empty string hides the line just as null does, so "" gives
   * GONE while "7 days" gives VISIBLE.
   */
  private static void setLine(TextView view, @Nullable CharSequence text) {
    view.setText(text);
    view.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
  }
}
