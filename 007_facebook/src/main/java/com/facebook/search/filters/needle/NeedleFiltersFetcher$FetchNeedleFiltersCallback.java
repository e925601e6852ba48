/*
 * Receives the list of main filters produced by one successful needle-filter fetch.
 */
package com.facebook.search.filters.needle;

import com.facebook.search.model.MainFilter;
import com.google.common.collect.ImmutableList;

interface NeedleFiltersFetcher$FetchNeedleFiltersCallback {
  void onFiltersFetched(ImmutableList<MainFilter> immutableList);
}
