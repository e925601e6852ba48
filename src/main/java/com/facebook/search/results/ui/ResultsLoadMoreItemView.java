package com.facebook.search.results.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * The footer of a results list: a spinner while results load, a "load more" line when more can
 * be loaded, an empty row of the same height as a placeholder, or nothing.
 */
public class ResultsLoadMoreItemView extends FrameLayout {
  private final ProgressBar progressBar;
  private final TextView loadMoreText;

  /** A null scheme keeps the default colours. */
  public ResultsLoadMoreItemView(Context context, @Nullable ResultsLoadMoreItemView$ColorScheme colorScheme) {
    super(context);
    int padding = getResources().getDimensionPixelSize(R.dimen.search_results_load_more_padding);
    setPadding(padding, padding, padding, padding);
    progressBar = new ProgressBar(context);
    addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    loadMoreText = new TextView(context);
    loadMoreText.setText(R.string.search_results_load_more);
    loadMoreText.setGravity(Gravity.CENTER);
    addView(loadMoreText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    if (colorScheme != null) {
      setBackgroundColor(colorScheme.backgroundColor);
      loadMoreText.setTextColor(colorScheme.textColor);
    }
    hide();
  }

  public void showLoading() {
    show(View.VISIBLE, View.GONE);
  }

  public void showLoadMore() {
    show(View.GONE, View.VISIBLE);
  }

  /** Keeps the footer's height with nothing in it, so the list does not jump when loading starts. */
  public void showPlaceholder() {
    show(View.INVISIBLE, View.GONE);
  }

  public void hide() {
    progressBar.setVisibility(View.GONE);
    loadMoreText.setVisibility(View.GONE);
    setVisibility(View.GONE);
  }

  private void show(int progressVisibility, int textVisibility) {
    setVisibility(View.VISIBLE);
    progressBar.setVisibility(progressVisibility);
    loadMoreText.setVisibility(textVisibility);
  }
}
