package com.facebook.search.results.rows.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.search.results.rows.model.SearchResultsSpellCorrectionUnit;

/**
 * Corresponds to the event when the user click "search for X" -- X being the original query
 */
public class SearchResultsSpellCorrectionEscapeEvent implements KeyedEvent<String> {
  private SearchResultsSpellCorrectionUnit unit;

  public SearchResultsSpellCorrectionEscapeEvent(SearchResultsSpellCorrectionUnit unit) {
    this.unit = unit;
  }

  private String getEscapeKey() {
    return this.unit.originalQuery;
  }

  public final SearchResultsSpellCorrectionUnit getUnit() {
    return this.unit;
  }

  /**
   * Keyed by the original, uncorrected query read straight from the unit. A null unit throws here.
   */
  @Override
  public final String getKey() {
    return getEscapeKey();
  }
}
