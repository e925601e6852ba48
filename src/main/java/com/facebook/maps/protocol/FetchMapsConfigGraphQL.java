package com.facebook.maps.protocol;

/**
 * The maps config query: the named configs of the viewer with their parameter sets.
 */
public final class FetchMapsConfigGraphQL {
  private FetchMapsConfigGraphQL() {
  }

  public static final FetchMapsConfigGraphQL$ViewerMapConfigString getViewerMapConfigQuery() {
    return new FetchMapsConfigGraphQL$ViewerMapConfigString();
  }
}
