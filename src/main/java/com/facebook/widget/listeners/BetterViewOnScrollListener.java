package com.facebook.widget.listeners;

import android.widget.AbsListView;

import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nullable;

/**
 * The one scroll listener a view registers with itself: it passes each scroll event on to the
 * listener set through setOnScrollListener and to every added listener.
 */
public class BetterViewOnScrollListener {
  private final CopyOnWriteArraySet<AbsListView.OnScrollListener> scrollListeners =
      new CopyOnWriteArraySet<AbsListView.OnScrollListener>();
  @Nullable private AbsListView.OnScrollListener onScrollListener;

  private final AbsListView.OnScrollListener dispatcher = new AbsListView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
      AbsListView.OnScrollListener listener = onScrollListener;
      if (listener != null) {
        listener.onScrollStateChanged(view, scrollState);
      }
      for (AbsListView.OnScrollListener added : scrollListeners) {
        added.onScrollStateChanged(view, scrollState);
      }
    }

    @Override
    public void onScroll(
        AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      AbsListView.OnScrollListener listener = onScrollListener;
      if (listener != null) {
        listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
      }
      for (AbsListView.OnScrollListener added : scrollListeners) {
        added.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
      }
    }
  };

  /**
   * The listener to register with the view.
   */
  public AbsListView.OnScrollListener getDispatcher() {
    return dispatcher;
  }

  /**
   * Replaces the listener that setOnScrollListener gave; null removes it.
   */
  public void setOnScrollListener(@Nullable AbsListView.OnScrollListener listener) {
    onScrollListener = listener;
  }

  public void addOnScrollListener(AbsListView.OnScrollListener listener) {
    scrollListeners.add(listener);
  }
}
