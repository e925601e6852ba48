package com.facebook.search.results.rows.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.search.results.rows.model.SearchResultsEndOfPostsUnit;

/**
 * Corresponds to the end of a post's section - when the user clicks "See more" after a
 * particular result set
 */
public class SearchResultsPostsSeeMoreClickEvent implements KeyedEvent<String> {
  private final SearchResultsEndOfPostsUnit endOfPostsUnit;

  public SearchResultsPostsSeeMoreClickEvent(SearchResultsEndOfPostsUnit endOfPostsUnit) {
    this.endOfPostsUnit = endOfPostsUnit;
  }

  public final SearchResultsEndOfPostsUnit getEndOfPostsUnit() {
    return endOfPostsUnit;
  }

  @Override
  public final String getKey() {
    return getSeeMoreQueryFunction();
  }

  /**
   * Keyed by the see-more query's function. A unit without a see-more query yields an empty key,
   * so all such clicks share one key.
   */
  private String getSeeMoreQueryFunction() {
    return this.endOfPostsUnit.getSeeMoreQuery() != null
        ? this.endOfPostsUnit.getSeeMoreQuery().getQueryFunction()
        : "";
  }
}
