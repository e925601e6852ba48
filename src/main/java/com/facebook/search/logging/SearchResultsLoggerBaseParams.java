package com.facebook.search.logging;

import javax.annotation.Nullable;

/**
 * What every search results event carries about the search it happened in.
 */
public interface SearchResultsLoggerBaseParams {
  SearchResultsSource getSource();

  @Nullable
  String getQuery();

  @Nullable
  String getDisplayStyle();

  @Nullable
  String getQueryText();

  @Nullable
  String getQueryFunction();

  @Nullable
  String getQueryFilter();

  @Nullable
  String getQueryExtra();
}
