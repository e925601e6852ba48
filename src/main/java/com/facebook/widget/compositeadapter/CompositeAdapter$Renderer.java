package com.facebook.widget.compositeadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and binds the views of a {@link CompositeAdapter}.
 */
public interface CompositeAdapter$Renderer {
  View createView(int viewType, ViewGroup parent);

  void bindView(Object item, View view, int position, ViewGroup parent);
}
