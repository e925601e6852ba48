package com.facebook.adinterfaces.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.annotation.Nullable;

/**
 * The frame of an ad screen's card: a header title, the card's own view, and a footer text;
 * while the card loads, a progress bar takes the place of its view.
 */
public class AdInterfacesCardLayout extends LinearLayout {
  private final TextView headerView;
  private final TextView footerView;
  private final ProgressBar progressBar;

  public AdInterfacesCardLayout(Context context) {
    this(context, null);
  }

  public AdInterfacesCardLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    headerView = new TextView(context);
    headerView.setVisibility(GONE);
    progressBar = new ProgressBar(context);
    progressBar.setVisibility(GONE);
    footerView = new TextView(context);
    footerView.setVisibility(GONE);
    addView(headerView);
    addView(progressBar);
    addView(footerView);
  }

  /**
   * The footer follows the card's own views, whether they are inflated into it or added to it.
   */
  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    int footerIndex = indexOfChild(footerView);
    if (index < 0 && footerIndex >= 0 && child != footerView) {
      index = footerIndex;
    }
    super.addView(child, index, params);
  }

  public void setHeaderTitleResource(int titleRes) {
    headerView.setText(titleRes);
    headerView.setVisibility(VISIBLE);
  }

  /**
   * A null text hides the footer.
   */
  public void setFooterSpannableText(@Nullable CharSequence text) {
    footerView.setText(text);
    footerView.setVisibility(text == null ? GONE : VISIBLE);
  }

  public void showFooter() {
    footerView.setVisibility(VISIBLE);
  }

  public void setLoading(boolean loading) {
    progressBar.setVisibility(loading ? VISIBLE : GONE);
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child != headerView && child != footerView && child != progressBar) {
        child.setVisibility(loading ? GONE : VISIBLE);
      }
    }
  }
}
