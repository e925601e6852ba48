/*
 * Callback contract for per-filter fetch results: the combined list plus the index where new items
 * begin, or a failure.
 */
package com.facebook.search.results.fragment.pps;

import com.facebook.search.model.SeeMoreResultPageUnit;
import com.google.common.collect.ImmutableList;

public interface SimpleAndGraphSearchFetchHelper$OnResultsFetchedListener {
  void onResultsFetched(FilterType filter, ImmutableList<SeeMoreResultPageUnit> results,
      int startPosition);
  void onFetchFailed(FilterType filter);
}
