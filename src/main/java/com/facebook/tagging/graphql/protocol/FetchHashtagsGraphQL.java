package com.facebook.tagging.graphql.protocol;

/**
 * The query for the hashtags suggested for what the user is typing.
 */
public final class FetchHashtagsGraphQL {
  private FetchHashtagsGraphQL() {
  }

  /** A new query each call; set the typed text and the number of suggestions before running it. */
  public static final FetchHashtagsGraphQL$FetchHashtagsQueryString createQuery() {
    return new FetchHashtagsGraphQL$FetchHashtagsQueryString();
  }
}
