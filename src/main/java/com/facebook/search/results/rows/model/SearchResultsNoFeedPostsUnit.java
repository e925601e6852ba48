package com.facebook.search.results.rows.model;

import javax.annotation.Nullable;

/**
 * Says that none of the viewer's friends posted about the query; public posts follow.
 */
public class SearchResultsNoFeedPostsUnit extends SearchResultsBaseFeedUnit {
  @Nullable private final String queryString;

  public SearchResultsNoFeedPostsUnit(@Nullable String queryString) {
    this.queryString = queryString;
  }

  @Nullable
  public final String getQueryString() {
    return queryString;
  }
}
