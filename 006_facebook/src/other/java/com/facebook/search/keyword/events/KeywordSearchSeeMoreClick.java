/*
 * Carries one see-more click on keyword search results: the search type, keyword, filter query and
 * event source, fixed at construction and read back through getters, with the search type's string
 * form used as the event key.
 */
package com.facebook.search.keyword.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.logging.NewsSearchAnalytics;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class KeywordSearchSeeMoreClick implements KeyedEvent<String> {
  private final GraphSearchConstants.SearchType searchType;
  private final String keyword;
  private final String filterQuery;
  private final NewsSearchAnalytics.EventSource eventSource;

  public KeywordSearchSeeMoreClick(
      GraphSearchConstants.SearchType searchType,
      String keyword,
      String filterQuery,
      NewsSearchAnalytics.EventSource eventSource) {
    this.searchType = searchType;
    this.keyword = keyword;
    this.filterQuery = filterQuery;
    this.eventSource = eventSource;
  }

  @Nonnull
  public final GraphSearchConstants.SearchType getSearchType() {
    return searchType;
  }

  @Nonnull
  public final String getKeyword() {
    return keyword;
  }

  @Nonnull
  public final String getFilterQuery() {
    return filterQuery;
  }

  @Nullable
  public final NewsSearchAnalytics.EventSource getEventSource() {
    return eventSource;
  }

  @Override
  public final Object getKey() {
    // All clicks with the same search type share one key, whatever their keyword or filter query;
    // a null search type makes this throw NullPointerException.
    return describeSearchType();
  }

  private String describeSearchType() {
    return searchType.toString();
  }
}
