package com.facebook.groups.staticadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * One kind of row of a list whose rows are a fixed list of sections: makes the row's view. An
 * adapter numbers its view types by their place in its list of them.
 */
public interface StaticAdapter$ViewType<V extends View> {
  V createView(ViewGroup parent);
}
