/*
 * The view and its adapter point at each other: setAdapter detaches the old adapter, attaches the
 * new one, then rebuilds, so notifyDataSetChanged on a detached adapter does nothing. Each rebuild
 * removes every row and creates fresh views with newView; no view is reused.
 */
package com.facebook.search.filters;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import javax.annotation.Nullable;

/**
 * A short list laid out as a plain LinearLayout, one child per adapter item, for lists that sit
 * inside a scrolling screen. Rows are built again whenever the adapter's data changes.
 */
public class LinearLayoutListView extends LinearLayout {
  @Nullable private LinearLayoutListViewBaseAdapter adapter;
  @Nullable private LinearLayoutListView$OnItemClickedListener onItemClickedListener;

  public LinearLayoutListView(Context context) {
    this(context, null);
  }

  public LinearLayoutListView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setAdapter(@Nullable LinearLayoutListViewBaseAdapter adapter) {
    if (this.adapter != null) {
      // Detaching stops the old adapter's notifyDataSetChanged from rebuilding this view.
      this.adapter.attachTo(null);
    }
    this.adapter = adapter;
    if (adapter != null) {
      adapter.attachTo(this);
    }
    rebuildRows();
  }

  public void setOnItemClickedListener(@Nullable LinearLayoutListView$OnItemClickedListener listener) {
    this.onItemClickedListener = listener;
  }

  void rebuildRows() {
    // Rows are dropped even when the adapter is null, leaving the list empty.
    removeAllViews();
    if (adapter == null) {
      return;
    }
    for (int i = 0; i < adapter.getCount(); i++) {
      // Each row's click listener captures its own item.
      final Object item = adapter.getItem(i);
      View row = adapter.newView(this);
      adapter.bindView(item, row);
      row.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          // The listener is read at click time, so one set after the rows were built still
          // receives clicks.
          if (onItemClickedListener != null) {
            onItemClickedListener.onItemClicked(item);
          }
        }
      });
      addView(row);
    }
  }
}
