package com.facebook.feed.environment;

/**
 * Everything a feed list hands its rows: page likes, the story menu, saved row state, the list
 * type and the position of the row being bound.
 */
public interface FeedEnvironment
    extends CanLikePage, HasMenuButtonProvider, HasPersistentState, HasFeedListType,
    HasPositionInformation {
}
