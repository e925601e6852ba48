package com.facebook.search.pivots.photos.protocol;

/**
 * The photo pivots query: the search pivots of a story, each with a few of its photos.
 */
public final class FetchPhotoPivotsGraphQL {
  private FetchPhotoPivotsGraphQL() {
  }

  public static final FetchPhotoPivotsGraphQL$FetchPhotoPivotsQueryString createQuery() {
    return new FetchPhotoPivotsGraphQL$FetchPhotoPivotsQueryString();
  }
}
