package com.facebook.composer.graphql;

/**
 * The query for the details of a profile that the composer posts to.
 */
public final class FetchProfileDetailsGraphQL {
  private FetchProfileDetailsGraphQL() {
  }

  /**
   * Each call returns a new query object, not a shared instance.
   */
  public static final FetchProfileDetailsGraphQL$ProfileDetailsQueryString createProfileDetailsQuery() {
    return new FetchProfileDetailsGraphQL$ProfileDetailsQueryString();
  }
}
