package com.facebook.search.keyword.fragmentspec;

import android.support.v4.app.Fragment;

import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.model.GraphSearchQuerySpec;
import com.facebook.search.results.GraphSearchResultFragment;

/**
 * This tells the search tab which produces the specified fragment, what to name the tab and how to
 * fetch its results.
 */
public interface GraphSearchResultFragmentSpecification<T extends GraphSearchResultFragment> {
  /**
   * Creates an instance of the {@link GraphSearchResultFragment} to be used in a tab.
   */
  T createFragment();

  /**
   * Returns the title that should be displayed on the tab.
   */
  String getTitle();

  /**
   * Creates a new GraphSearchQuerySpec for the tab described by this implementation.
   */
  GraphSearchQuerySpec createQuerySpec(
      String keyword,
      String suggestionName,
      String suggestionType);

  /**
   * Use the {@link GraphSearchQuerySpec} to initialize content in the fragment created by
   * {@link #createFragment()}.
   *
   * Generally, this implementation should call {@link GraphSearchResultFragment#setQuerySpec} with
   * the given parameters.
   */
  void bindToFragment(
      Fragment fragment,
      GraphSearchQuerySpec querySpec,
      String desiredPrefetchedQuery,
      GraphSearchConstants.SearchType searchType);
}
