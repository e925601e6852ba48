package com.facebook.search.protocol;

public final class FetchTypeaheadFilterValuesGraphQL {

  /**
   * A new query string on each call, so callers may set parameters without sharing state.
   */
  public static final FetchTypeaheadFilterValuesGraphQL$FetchTypeaheadFilterValuesString createQueryString() {
    return new FetchTypeaheadFilterValuesGraphQL$FetchTypeaheadFilterValuesString();
  }
}
