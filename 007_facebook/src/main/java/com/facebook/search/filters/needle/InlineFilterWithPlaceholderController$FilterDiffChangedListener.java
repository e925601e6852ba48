/*
 * Callback contract through which a filter UI hands its current list of filter diffs to whoever
 * registered it.
 */
package com.facebook.search.filters.needle;

import com.facebook.search.filters.FilterDiff;
import com.google.common.collect.ImmutableList;

/**
 * Called when the diff changes.
 */
public interface InlineFilterWithPlaceholderController$FilterDiffChangedListener {
  void onFilterDiffChanged(ImmutableList<FilterDiff> diff);
}
