package com.facebook.groups.staticadapter;

import android.view.View;

/**
 * One row of a static list: its kind and how its view (made by that kind) is bound.
 */
public interface StaticAdapter$Section<V extends View> {
  StaticAdapter$ViewType<V> getViewType();

  void bindView(V view);
}
