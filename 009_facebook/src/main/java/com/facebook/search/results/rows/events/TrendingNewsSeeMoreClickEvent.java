/*
 * Deprecated see-more event that holds a search type, query, secondary text and event source
 * exactly as given at construction, and is keyed by the search type's string form.
 */
package com.facebook.search.results.rows.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.search.constants.GraphSearchConstants.SearchType;
import com.facebook.search.logging.SearchLoggingConstants.EventSource;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Corresponds to the end of a unit - when the user clicks "See more" after a particular result set.
 *
 * Deprecated, shouldn't be used.
 *
 * @see com.facebook.search.results.rows.events.SearchResultsSeeMoreClickEvent
 *
 */
@Deprecated
public class TrendingNewsSeeMoreClickEvent implements KeyedEvent<String> {
  private final SearchType searchType;
  private final String query;
  private final String secondaryText;
  private final EventSource eventSource;

  /**
   * Arguments are stored as given without checks; only eventSource is declared nullable by its
   * getter.
   */
  public TrendingNewsSeeMoreClickEvent(
      SearchType searchType,
      String query,
      String secondaryText,
      EventSource eventSource) {
    this.searchType = searchType;
    this.query = query;
    this.secondaryText = secondaryText;
    this.eventSource = eventSource;
  }

  @Override
  public final String getKey() {
    return getSearchTypeName();
  }

  @Nonnull
  public final SearchType getSearchType() {
    return searchType;
  }

  @Nonnull
  public final String getQuery() {
    return query;
  }

  @Nonnull
  public final String getSecondaryText() {
    return secondaryText;
  }

  @Nullable
  public final EventSource getEventSource() {
    return eventSource;
  }

  private String getSearchTypeName() {
    // The key is recomputed from searchType on every call, so a null searchType makes getKey throw
    // a NullPointerException.
    return searchType.toString();
  }
}
