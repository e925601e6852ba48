package com.facebook.search.results.fragment;

import com.facebook.search.logging.SearchResultsSource;
import com.facebook.search.model.GraphSearchQuerySpec;

/**
 * A fragment that shows one tab of search results for the query spec it is given.
 */
public interface GraphSearchResultFragment {
  /**
   * The query to show results for, the entity the results open on (may be null), and where the
   * search came from.
   */
  void setQuerySpec(
      GraphSearchQuerySpec querySpec, String focusedId, SearchResultsSource searchResultsSource);
}
