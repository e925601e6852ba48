package com.facebook.widget.compositeadapter;

/**
 * The data source of a {@link CompositeAdapter}: its items and their view types.
 */
public interface CompositeAdapter$Model {
  int getViewTypeCount();

  int getItemViewType(int position);

  int getCount();

  Object getItem(int position);
}
