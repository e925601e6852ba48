package com.facebook.widget;

import android.widget.AbsListView;

/**
 * A scrolling view that takes more scroll listeners than the single one of
 * setOnScrollListener.
 */
public interface ScrollableView {
  void addOnScrollListener(AbsListView.OnScrollListener onScrollListener);
}
