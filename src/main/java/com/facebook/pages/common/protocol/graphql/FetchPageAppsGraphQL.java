package com.facebook.pages.common.protocol.graphql;

/**
 * The query of whether a page has apps.
 */
public final class FetchPageAppsGraphQL {
  /**
   * Each call builds a new query object, so no instance is shared.
   */
  public static final FetchPageAppsGraphQL$FetchPageAppsQueryString buildQueryString() {
    return new FetchPageAppsGraphQL$FetchPageAppsQueryString();
  }
}
