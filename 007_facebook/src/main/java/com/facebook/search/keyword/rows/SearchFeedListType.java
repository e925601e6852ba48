/*
 * Singleton feed list type that always reports the search feed list name.
 */
package com.facebook.search.keyword.rows;

import com.facebook.feed.rows.core.FeedListName;
import com.facebook.feed.rows.core.FeedListType;

/**
 * Static FeedListType for search cards.
 */
public class SearchFeedListType implements FeedListType {
  /**
   * Created eagerly at class load; the private constructor keeps it the only instance.
   */
  private static final SearchFeedListType instance = new SearchFeedListType();

  private SearchFeedListType() {}

  @Override
  public final FeedListName getFeedListName() {
    return FeedListName.SEARCH;
  }

  public static SearchFeedListType getInstance() {
    return instance;
  }
}
