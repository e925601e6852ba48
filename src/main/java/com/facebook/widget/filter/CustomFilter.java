package com.facebook.widget.filter;

import javax.annotation.Nullable;

/**
 * Filters an adapter's data by a query: the matching runs off the UI thread, the results are
 * published on it.
 */
public interface CustomFilter {

  /**
   * What one filtering pass found.
   */
  class FilterResults {
    @Nullable public Object values;
    public int count;
  }

  /**
   * Starts filtering by the query; a pass still waiting to run is dropped.
   */
  void filter(@Nullable CharSequence constraint);
}
