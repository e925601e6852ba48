package com.facebook.widget.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import javax.annotation.Nullable;

/**
 * One face for the scrolling views a feed can be shown in (a list view, a recycler view): their
 * rows, positions and adapter, as the feed's logging and viewport code read them.
 */
public interface ScrollingViewProxy {

  /**
   * Told when the view scrolls; the scroll states are those of AbsListView.OnScrollListener.
   */
  interface OnScrollListener {
    void onScrollStateChanged(ScrollingViewProxy view, int scrollState);

    void onScroll(
        ScrollingViewProxy view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
  }

  /**
   * Told when a finger touches the view.
   */
  interface OnTouchDownListener {
    void onTouchDown();
  }

  /**
   * Told when a row's view is put aside to be used again for another row.
   */
  interface RecyclerListener {
    void onMovedToScrapHeap(View view);
  }

  /** The view group whose children are the rows. */
  ViewGroup getContainer();

  ListAdapter getAdapter();

  int getHeight();

  void getLocationOnScreen(int[] location);

  int getFirstVisiblePosition();

  int getLastVisiblePosition();

  int getHeaderViewsCount();

  /** The child (row view) at this index among the visible rows. */
  @Nullable
  View getChildAt(int index);

  int indexOfChild(View child);

  /** The adapter position of the first child view. */
  int getChildPositionOffset();

  @Nullable
  Object getItemAtPosition(int position);

  void setRecyclerListener(@Nullable RecyclerListener listener);
}
