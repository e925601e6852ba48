package com.facebook.feed.data;

import android.content.Intent;

import com.facebook.api.feed.FeedType;
import com.facebook.feed.protocol.FetchFeedMethod;

/**
 * One kind of feed the news feed screen can show: how its {@link FeedType} and title are read
 * from the opening intent, how it is fetched, and what its loader may do with it.
 */
public interface FeedTypeDataItem {

  FeedType.Name getName();

  FetchFeedMethod getFetchFeedMethod();

  boolean supportsCache();

  boolean supportsPrefetch();

  boolean supportsRefresh();

  boolean supportsLoadMore();

  /**
   * The string shown when the feed cannot be loaded at all.
   */
  int getFailureStringResId();

  /**
   * The screen title for the intent, or null for the default title.
   */
  String getTitle(Intent intent, FeedType feedType);

  FeedType getFeedType(Intent intent);
}
