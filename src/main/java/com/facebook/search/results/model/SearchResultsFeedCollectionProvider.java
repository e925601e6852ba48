/*
 * Assisted-injection provider that makes a new, empty feed collection for each search results
 * context it is given.
 */
package com.facebook.search.results.model;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.model.SearchResultsContext;

public class SearchResultsFeedCollectionProvider
    extends AbstractAssistedProvider<SearchResultsFeedCollection> {
  public final SearchResultsFeedCollection createFeedCollection(
      SearchResultsContext searchResultsContext) {
    return new SearchResultsFeedCollection(searchResultsContext);
  }
}
