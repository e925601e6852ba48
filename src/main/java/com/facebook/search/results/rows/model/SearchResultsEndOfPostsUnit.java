/*
 * Holds, unchanged, the see-more query and message a run of posts ends with; both fields are final
 * and set only by the constructor, so the unit never changes after it is made.
 */
package com.facebook.search.results.rows.model;

import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery;

import javax.annotation.Nullable;

/**
 * Closes a run of posts, with the query that shows more of them and a message (HTML) to show.
 */
public class SearchResultsEndOfPostsUnit extends SearchResultsBaseFeedUnit {
  @Nullable
  private final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery
      seeMoreQuery;
  @Nullable private final String message;

  /**
   * Neither argument is checked, so a unit may carry no query, no message, or neither; the getters
   * return them exactly as passed.
   */
  public SearchResultsEndOfPostsUnit(
      @Nullable FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery seeMoreQuery,
      @Nullable String message) {
    this.seeMoreQuery = seeMoreQuery;
    this.message = message;
  }

  @Nullable
  public final FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchModuleFragment$SeeMoreQuery
      getSeeMoreQuery() {
    return seeMoreQuery;
  }

  @Nullable
  public final String getMessage() {
    return message;
  }
}
