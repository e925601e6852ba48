/*
 * Contract each search-result tab meets: a display title and icon, a factory for its fragment,
 * building a query spec from query parts, and applying that spec to a fragment.
 */
package com.facebook.search.results.fragment.spec;

import android.support.v4.app.Fragment;

import com.facebook.graphql.calls.ExactMatchInputExactMatch;
import com.facebook.search.logging.SearchResultsSource;
import com.facebook.search.model.GraphSearchQuerySpec;
import com.facebook.search.results.fragment.GraphSearchResultFragment;

public interface GraphSearchResultFragmentSpecification<T extends GraphSearchResultFragment> {
  public String getTitle();
  public int getIconResId();
  public T createFragment();
  /**
   * Parameters are the query's title, type name, keywords, query function and exact-match input,
   * in that order.
   */
  public GraphSearchQuerySpec buildQuerySpec(String title, String typeName, String keywords,
      String queryFunction, ExactMatchInputExactMatch exactMatch);

  /**
   * Apply the query spec to {@code fragment}.
   */
  public void applyQuerySpec(
          Fragment fragment,
          GraphSearchQuerySpec graphSearchQuerySpec,
          String focusedId,
          SearchResultsSource searchResultsSource);
}
