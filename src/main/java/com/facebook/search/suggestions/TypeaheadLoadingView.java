package com.facebook.search.suggestions;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The footer of the suggestions list that shows a spinner while suggestions are being fetched.
 * The footer stays in the list; only the spinner shows and hides.
 */
public class TypeaheadLoadingView extends FrameLayout {
  private final ProgressBar progressBar;

  public TypeaheadLoadingView(Context context) {
    super(context);
    progressBar = new ProgressBar(context);
    progressBar.setIndeterminate(true);
    progressBar.setVisibility(View.GONE);
    addView(
        progressBar,
        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
  }

  public void showLoading() {
    progressBar.setVisibility(View.VISIBLE);
  }

  public void hideLoading() {
    progressBar.setVisibility(View.GONE);
  }
}
