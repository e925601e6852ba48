package com.facebook.search.filters;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.search.model.MainFilter;

/**
 * Lets the viewer change one filter in place on the filter sets screen. getFilterDiff tells what
 * was picked compared to the filter's selected value.
 */
public interface InlineFilterController {
  void setFilter(MainFilter filter);

  View createView(ViewGroup parent);

  FilterDiff getFilterDiff();
}
