/*
 * Hands out the package's two tag search queries; each call builds a new query object whose
 * parameters the caller then sets.
 */
package com.facebook.tagging.graphql.protocol;

/**
 * The tag search queries of this package.
 */
public final class TagSearchGraphQL {
  /**
   * Private, so the class is never instantiated.
   */
  private TagSearchGraphQL() {
  }

  public static final TagSearchGraphQL$FBPersonFriendTagSuggestionsQueryString getFriendTagSuggestionsQuery() {
    return new TagSearchGraphQL$FBPersonFriendTagSuggestionsQueryString();
  }

  public static final TagSearchGraphQL$TagSearchQueryString getTagSearchQuery() {
    return new TagSearchGraphQL$TagSearchQueryString();
  }
}
