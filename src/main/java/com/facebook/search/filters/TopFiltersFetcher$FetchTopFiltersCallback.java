package com.facebook.search.filters;

import com.facebook.search.model.MainFilter;
import com.google.common.collect.ImmutableList;

/**
 * Gets the top filters of a query once they are fetched and converted.
 */
public interface TopFiltersFetcher$FetchTopFiltersCallback {
  void onFiltersFetched(ImmutableList<MainFilter> filters);
}
