/*
 * Gives callers a new query-string object for the people you may know query.
 */
package com.facebook.friends.protocol;

/**
 * The people you may know query.
 */
public final class FetchPeopleYouMayKnowGraphQL {
  /**
   * Private, so the class is never instantiated.
   */
  private FetchPeopleYouMayKnowGraphQL() {
  }

  /**
   * Each call returns a new instance.
   */
  public static final FetchPeopleYouMayKnowGraphQL$FetchPeopleYouMayKnowQueryString createQueryString() {
    return new FetchPeopleYouMayKnowGraphQL$FetchPeopleYouMayKnowQueryString();
  }
}
