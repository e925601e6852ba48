package com.facebook.search.results.rows.model;

import javax.annotation.Nullable;

/**
 * Shown when a search found nothing: the query, and whether the "no results" message is left out
 * (the tips below it are still shown).
 */
public class SearchResultsResultsNoUnit extends SearchResultsBaseFeedUnit {
  @Nullable private final String queryString;
  private final boolean hideMessage;

  public SearchResultsResultsNoUnit(@Nullable String queryString, boolean hideMessage) {
    this.queryString = queryString;
    this.hideMessage = hideMessage;
  }

  @Nullable
  public final String getQueryString() {
    return queryString;
  }

  public final boolean shouldHideMessage() {
    return hideMessage;
  }
}
