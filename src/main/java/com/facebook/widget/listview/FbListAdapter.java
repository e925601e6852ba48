package com.facebook.widget.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter that makes its row views in two steps: it creates a view for a row type, then
 * binds an item to it.
 */
public interface FbListAdapter extends ListAdapter {
  View createView(int itemViewType, ViewGroup parent);

  void bindView(Object item, View view, int itemViewType, ViewGroup parent);
}
