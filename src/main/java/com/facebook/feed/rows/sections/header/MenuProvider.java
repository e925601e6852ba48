package com.facebook.feed.rows.sections.header;

import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;

/**
 * Gives the story menu helper of the feed lists it supports (news feed, permalink, timeline,
 * search); MenuHelperProvider asks each bound provider in turn.
 */
public interface MenuProvider {

  boolean supports(FeedListType listType);

  BaseFeedStoryMenuHelper getMenuHelper(FeedListType listType);
}
