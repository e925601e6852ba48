package com.facebook.search.protocol;


import javax.annotation.Nullable;

/**
 * Mutable holder of the fields the model copies in its builder constructor; unset fields
 * keep their defaults.
 */
public final class FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$Builder {
  public boolean hasEditableSearchHistory;
  @Nullable
  public FetchRecentSearchesGraphQLModels$FBRecentSearchesQueryModel$RecentSearchesModel recentSearches;
}
