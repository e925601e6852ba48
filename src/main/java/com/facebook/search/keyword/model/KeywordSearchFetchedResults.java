package com.facebook.search.keyword.model;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * One page of keyword search results as the server sent it: the result units (modules and
 * stories) in order, and where the next page starts.
 */
@Immutable
public class KeywordSearchFetchedResults {
  private final ImmutableList<Object> results;
  @Nullable private final String endCursor;
  private final boolean hasNextPage;

  public KeywordSearchFetchedResults(
      ImmutableList<Object> results, @Nullable String endCursor, boolean hasNextPage) {
    this.results = results;
    this.endCursor = endCursor;
    this.hasNextPage = hasNextPage;
  }

  public final ImmutableList<Object> getResults() {
    return results;
  }

  public final int getResultCount() {
    return results.size();
  }

  @Nullable
  public final String getEndCursor() {
    return endCursor;
  }

  public final boolean hasNextPage() {
    return hasNextPage;
  }
}
