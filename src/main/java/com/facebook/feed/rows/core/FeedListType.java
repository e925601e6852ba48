package com.facebook.feed.rows.core;

/**
 * The kind of list (news feed, permalink, timeline, search, ...) that rows are shown in.
 */
public interface FeedListType {

  FeedListName getFeedListName();
}
