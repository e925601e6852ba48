/*
 * Adapts a BetterListView to ScrollingViewProxy by forwarding calls straight to the list, so code
 * written against the proxy reads the list's own rows, positions, adapter and geometry. Only two
 * members do more than pass through: getChildPositionOffset reuses the first visible position, and
 * setRecyclerListener wraps the proxy's listener in the list's own listener type.
 */
package com.facebook.widget.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import javax.annotation.Nullable;

/**
 * The ScrollingViewProxy of a list view: rows, positions and adapter are the list's own.
 */
public class ListViewProxy implements ScrollingViewProxy {
  private final BetterListView listView;

  public ListViewProxy(BetterListView listView) {
    this.listView = listView;
  }

  public BetterListView getListView() {
    return listView;
  }

  @Override
  public ViewGroup getContainer() {
    return listView;
  }

  @Override
  public ListAdapter getAdapter() {
    return listView.getAdapter();
  }

  @Override
  public int getHeight() {
    return listView.getHeight();
  }

  @Override
  public void getLocationOnScreen(int[] location) {
    listView.getLocationOnScreen(location);
  }

  @Override
  public int getFirstVisiblePosition() {
    return listView.getFirstVisiblePosition();
  }

  @Override
  public int getLastVisiblePosition() {
    return listView.getLastVisiblePosition();
  }

  @Override
  public int getHeaderViewsCount() {
    return listView.getHeaderViewsCount();
  }

  @Override
  @Nullable
  public View getChildAt(int index) {
    return listView.getChildAt(index);
  }

  @Override
  public int indexOfChild(View child) {
    return listView.indexOfChild(child);
  }

  /** A list's first child shows its first visible position. */
  @Override
  public int getChildPositionOffset() {
    // Child index i shows adapter position offset + i: with the first visible position at 5, the
    // child at index 2 shows position 7.
    return listView.getFirstVisiblePosition();
  }

  @Override
  @Nullable
  public Object getItemAtPosition(int position) {
    return listView.getItemAtPosition(position);
  }

  @Override
  public void setRecyclerListener(@Nullable final RecyclerListener listener) {
    // A null listener clears the list's listener instead of wrapping null; otherwise the wrapper
    // hands each row the list puts aside on to the given listener.
    listView.setRecyclerListener(listener == null ? null : new AbsListView.RecyclerListener() {
      @Override
      public void onMovedToScrapHeap(View view) {
        listener.onMovedToScrapHeap(view);
      }
    });
  }

  public void smoothScrollToPosition(int position) {
    listView.smoothScrollToPosition(position);
  }
}
