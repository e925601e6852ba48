/*
 * Exposes one existing view as an adapter with exactly one row, so a single view can be placed
 * wherever a list adapter is expected. The view is handed back as is and never rebound.
 */
package com.facebook.composer.minutiae.util;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.widget.listview.FbBaseAdapter;

/**
 * Adapter that only contains the given view.
 */
public class SingleViewWrappingAdapter extends FbBaseAdapter {

  private final View view;

  public SingleViewWrappingAdapter(View view) {
    this.view = view;
  }

  @Override
  public int getCount() {
    return 1;
  }

  @Override
  public Object getItem(int position) {
    // A fresh Object is returned on each call, so two items fetched for the same row never compare
    // equal.
    return new Object();
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View createView(int position, ViewGroup parent) {
    // The same view instance is returned on every call.
    return view;
  }

  @Override
  public void bindView(Object item, View view, int position, ViewGroup parent) {
    // Do nothing
  }

  public void setViewClickListener(View.OnClickListener onClickListener) {
    view.setOnClickListener(onClickListener);
  }
}
