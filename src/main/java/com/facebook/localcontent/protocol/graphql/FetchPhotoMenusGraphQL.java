package com.facebook.localcontent.protocol.graphql;

/**
 * Makes the query; each call returns a new query object, so parameters set on one do not affect
 * another.
 */
public final class FetchPhotoMenusGraphQL {
  private FetchPhotoMenusGraphQL() {
  }

  public static FetchPhotoMenusGraphQL$PhotoMenusDataString createPhotoMenusDataString() {
    return new FetchPhotoMenusGraphQL$PhotoMenusDataString();
  }
}
