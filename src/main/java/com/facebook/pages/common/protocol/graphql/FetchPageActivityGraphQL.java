package com.facebook.pages.common.protocol.graphql;

/**
 * The page activity query: the admin info of a page that the pages manager's activity tab shows.
 */
public final class FetchPageActivityGraphQL {
  /**
   * Each call builds a new query object, so parameters set on one request never carry over.
   */
  public static final FetchPageActivityGraphQL$FetchPageActivityQueryString createFetchPageActivityQuery() {
    return new FetchPageActivityGraphQL$FetchPageActivityQueryString();
  }
}
