package com.facebook.search.api;

import com.google.common.base.Objects;

/**
 * What the viewer typed into search, as the typeahead fetches suggestions for it.
 */
public class GraphSearchQuery {
  public static final GraphSearchQuery EMPTY = new GraphSearchQuery("", false);

  private final String queryText;
  private final boolean skipsCachedSuggestions;

  private GraphSearchQuery(String queryText, boolean skipsCachedSuggestions) {
    this.queryText = queryText;
    this.skipsCachedSuggestions = skipsCachedSuggestions;
  }

  public static GraphSearchQuery create(String queryText) {
    return new GraphSearchQuery(queryText == null ? "" : queryText, false);
  }

  public String getQueryText() {
    return queryText;
  }

  /** True when suggestions must be fetched anew instead of read from the cache. */
  public boolean skipsCachedSuggestions() {
    return skipsCachedSuggestions;
  }

  /**
   * True when only the remote fetcher may answer the query. The queries built here all go to the
   * local fetcher too.
   */
  public boolean isRemoteOnly() {
    return false;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof GraphSearchQuery)) {
      return false;
    }
    GraphSearchQuery other = (GraphSearchQuery) o;
    return queryText.equals(other.queryText)
        && skipsCachedSuggestions == other.skipsCachedSuggestions;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(queryText, skipsCachedSuggestions);
  }

  @Override
  public String toString() {
    return queryText;
  }
}
