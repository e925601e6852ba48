/*
 * One shared list type that names the permalink list; getInstance returns the same object every
 * time, and the private constructor keeps any other from being made.
 */
package com.facebook.feed.rows.permalink;

import com.facebook.feed.rows.core.FeedListName;
import com.facebook.feed.rows.core.FeedListType;

/**
 * The list type of a story's permalink page.
 */
public class PermalinkFeedListType implements FeedListType {
  private static final PermalinkFeedListType INSTANCE = new PermalinkFeedListType();

  private PermalinkFeedListType() {
  }

  @Override
  public FeedListName getFeedListName() {
    return FeedListName.PERMALINK;
  }

  public static PermalinkFeedListType getInstance() {
    return INSTANCE;
  }
}
