package com.facebook.adinterfaces.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * The summary card of a boosted post's insights: how many people it reached and how many
 * engaged with it.
 */
public class AdInterfacesInsightsSummaryView extends LinearLayout {
  private final TextView reachView;
  private final TextView engagementView;

  public AdInterfacesInsightsSummaryView(Context context) {
    this(context, null);
  }

  public AdInterfacesInsightsSummaryView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    reachView = new TextView(context);
    engagementView = new TextView(context);
    addView(reachView);
    addView(engagementView);
  }

  public void setReachText(@Nullable CharSequence text) {
    reachView.setText(text);
  }

  public void setEngagementText(@Nullable CharSequence text) {
    engagementView.setText(text);
  }
}
