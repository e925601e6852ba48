/*
 * Represents a keyword search "see more" click as an immutable event that carries a search type, a
 * query, a tag and an event source. The constructor stores its arguments as given and does not
 * check them. The getters return those values unchanged. The event's key is the string form of the
 * search type, so two clicks with the same search type share a key.
 */
package com.facebook.search.keyword.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.logging.SearchLoggingConstants;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class KeywordSearchSeeMoreClick implements KeyedEvent<String> {
  private final GraphSearchConstants.SearchType searchType;
  private final String query;
  private final String tag;
  private final SearchLoggingConstants.EventSource eventSource;

  public KeywordSearchSeeMoreClick(GraphSearchConstants.SearchType searchType, String query, String tag, SearchLoggingConstants.EventSource eventSource) {
    this.searchType = searchType;
    this.query = query;
    this.tag = tag;
    this.eventSource = eventSource;
  }

  /**
   * The key is built on every call from searchType.toString(), so a null search type makes this
   * throw NullPointerException.
   */
  public final String getKey() {
    return searchTypeName();
  }

  @Nonnull
  public final GraphSearchConstants.SearchType getSearchType() {
    return this.searchType;
  }

  @Nonnull
  public final String getQuery() {
    return this.query;
  }

  @Nonnull
  public final String getTag() {
    return this.tag;
  }

  @Nullable
  public final SearchLoggingConstants.EventSource getEventSource() {
    return this.eventSource;
  }

  private String searchTypeName() {
    return this.searchType.toString();
  }
}
