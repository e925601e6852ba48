/*
 * Single shared marker telling feed code that a list is the news feed: getInstance hands out the
 * one instance, which always reports FeedListName.FEED.
 */
package com.facebook.feed.rows;

import com.facebook.feed.rows.core.FeedListName;
import com.facebook.feed.rows.core.FeedListType;

/**
 * The list type of the news feed.
 */
public class NewsFeedListType implements FeedListType {
  private static final NewsFeedListType INSTANCE = new NewsFeedListType();

  private NewsFeedListType() {
  }

  @Override
  public FeedListName getFeedListName() {
    return FeedListName.FEED;
  }

  public static NewsFeedListType getInstance() {
    return INSTANCE;
  }
}
