/*
 * Routes the filters from a completed needle-filter fetch into the controller's filter collection,
 * which replaces its filters through updateFilters.
 */
package com.facebook.search.filters.needle;

import com.facebook.search.model.MainFilter;
import com.google.common.collect.ImmutableList;

class NeedleSearchFilterController$1 implements NeedleFiltersFetcher$FetchNeedleFiltersCallback {
  final NeedleSearchFilterController controller;

  NeedleSearchFilterController$1(NeedleSearchFilterController needleSearchFilterController) {
    this.controller = needleSearchFilterController;
  }

  @Override
  public final void onFiltersFetched(ImmutableList<MainFilter> filters) {
    this.controller.filterCollection.updateFilters(filters);
  }
}
