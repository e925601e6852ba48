package com.facebook.widget.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A {@link BaseAdapter} whose rows are made by {@link #createView} (once per recycled view) and
 * {@link #bindView} (for every item shown).
 */
public abstract class FbBaseAdapter extends BaseAdapter implements FbListAdapter {

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    int itemViewType = getItemViewType(position);
    View view = convertView;
    if (view == null) {
      view = createView(itemViewType, parent);
    }
    bindView(getItem(position), view, itemViewType, parent);
    return view;
  }

  @Override
  public abstract View createView(int itemViewType, ViewGroup parent);

  @Override
  public abstract void bindView(Object item, View view, int itemViewType, ViewGroup parent);
}
