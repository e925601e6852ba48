package com.facebook.groups.staticadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row kind whose view is inflated from a layout (not attached to the parent); the layout's
 * root is the row's view class.
 */
public class StaticAdapter$InflatingViewType<V extends View> implements StaticAdapter$ViewType<V> {
  private final int layoutResId;

  public StaticAdapter$InflatingViewType(int layoutResId) {
    this.layoutResId = layoutResId;
  }

  @Override
  @SuppressWarnings("unchecked")
  public V createView(ViewGroup parent) {
    return (V) LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
  }
}
