/*
 * Contract for one inline filter: it builds its view inside a parent, takes a main filter, can be
 * shown or hidden, and reports its diff and text.
 */
package com.facebook.search.filters.needle;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.search.filters.FilterDiff;
import com.facebook.search.model.MainFilter;

public interface InlineFilterWithPlaceholderController {
  void applyMainFilter(MainFilter filter);
  View createView(ViewGroup parent);
  void hide();
  void show();

  FilterDiff getFilterDiff();
  String getText();
}
