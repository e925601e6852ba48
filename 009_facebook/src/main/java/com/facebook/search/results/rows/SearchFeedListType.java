/*
 * The one shared search list type, whose name is FeedListName.SEARCH; the private constructor
 * leaves getInstance as the only way to obtain it.
 */
package com.facebook.search.results.rows;

import com.facebook.feed.rows.core.FeedListName;
import com.facebook.feed.rows.core.FeedListType;

public class SearchFeedListType implements FeedListType {

  private static final SearchFeedListType INSTANCE = new SearchFeedListType();

  private SearchFeedListType() {
  }

  @Override
  public final FeedListName getFeedListName() {
    return FeedListName.SEARCH;
  }

  public static SearchFeedListType getInstance() {
    return INSTANCE;
  }
}
