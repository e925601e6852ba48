package com.facebook.widget.animatablelistview;

import android.view.View;
import android.view.ViewGroup;

import javax.annotation.Nullable;

/**
 * Makes and binds the views of the items an AnimatingListAdapter shows (which include items still
 * animating out, that the provider's own list no longer holds).
 */
public interface AnimatingListItemViewProvider<T> {
  int getViewTypeCount();

  int getItemViewType(T item);

  long getItemId(T item);

  View getView(T item, @Nullable View convertView, ViewGroup parent);
}
