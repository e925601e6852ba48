package com.facebook.search.results;

import android.support.v4.app.Fragment;

import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.filters.FilterDiff;
import com.facebook.search.fragment.GraphSearchChildFragment;
import com.facebook.search.model.GraphSearchQuerySpec;
import com.google.common.collect.ImmutableList;

/**
 * A fragment that shows the results of one search query, e.g. one tab of keyword search.
 */
public interface GraphSearchResultFragment extends GraphSearchChildFragment {
  /**
   * The fragment itself, to be placed in a pager or fragment manager.
   */
  Fragment getFragment();

  /**
   * The query to show results for, the session or source it came from, and the kind of search.
   */
  void setQuery(
      GraphSearchQuerySpec querySpec, String sourceTag, GraphSearchConstants.SearchType searchType);

  void setFilters(ImmutableList<FilterDiff> filters);
}
