package com.facebook.widget.viewadapterpreallocator;

import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Makes the row views of a list's next rows before the list scrolls to them, so that showing a
 * row only binds a view already made. The list takes them through {@link #obtainView} when it
 * has no view to reuse.
 */
public class ViewAdapterPreallocator {
  private final ViewAdapterPreallocator$AllocationOrderPolicy policy;
  private final PreallocatingAdapter adapter;
  private final AbsListView listView;
  /** At most this many views are made ahead. */
  private final int maxPreallocated;
  private final SparseArray<Deque<View>> viewsByType = new SparseArray<>();
  private int preallocatedCount;

  public ViewAdapterPreallocator(
      ViewAdapterPreallocator$AllocationOrderPolicy policy,
      PreallocatingAdapter adapter,
      AbsListView listView,
      int maxPreallocated) {
    this.policy = policy;
    this.adapter = adapter;
    this.listView = listView;
    this.maxPreallocated = maxPreallocated;
  }

  /**
   * A view for the row at the position: one made ahead for its view type, else a new one.
   */
  public View obtainView(int position) {
    int viewType = adapter.getItemViewType(position);
    Deque<View> views = viewsByType.get(viewType);
    if (views != null && !views.isEmpty()) {
      preallocatedCount--;
      return views.pop();
    }
    return adapter.createView(viewType, listView);
  }

  /**
   * The rows changed: views are made ahead for the rows after the last visible one.
   */
  public void onDataSetChanged() {
    if (policy != ViewAdapterPreallocator$AllocationOrderPolicy.IN_LIST_ORDER) {
      return;
    }
    int count = adapter.getCount();
    int position = Math.max(listView.getLastVisiblePosition() + 1, 0);
    for (; position < count && preallocatedCount < maxPreallocated; position++) {
      int viewType = adapter.getItemViewType(position);
      if (viewType < 0) {
        continue;
      }
      Deque<View> views = viewsByType.get(viewType);
      if (views == null) {
        views = new ArrayDeque<>();
        viewsByType.put(viewType, views);
      }
      views.push(adapter.createView(viewType, listView));
      preallocatedCount++;
    }
  }

  /**
   * Drops the views made ahead.
   */
  public void release() {
    viewsByType.clear();
    preallocatedCount = 0;
  }
}
