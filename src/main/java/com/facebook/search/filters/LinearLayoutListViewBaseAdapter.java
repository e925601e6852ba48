package com.facebook.search.filters;

import android.view.View;
import android.view.ViewGroup;

import javax.annotation.Nullable;

/**
 * Supplies the rows of a LinearLayoutListView. notifyDataSetChanged makes the list view build
 * its rows again from getCount, getItem, newView and bindView.
 */
public abstract class LinearLayoutListViewBaseAdapter {
  @Nullable private LinearLayoutListView listView;

  public abstract int getCount();

  public abstract Object getItem(int position);

  public abstract View newView(ViewGroup parent);

  public abstract void bindView(Object item, View view);

  public void notifyDataSetChanged() {
    if (listView != null) {
      listView.rebuildRows();
    }
  }

  final void attachTo(@Nullable LinearLayoutListView listView) {
    this.listView = listView;
  }
}
