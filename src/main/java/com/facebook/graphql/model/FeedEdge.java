package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLStorySeenState;

/**
 * An edge of a feed connection: the unit it leads to, with the cursor, sort key and
 * deduplication key the server sent along.
 */
public abstract class FeedEdge implements HasFeedUnit {
  public abstract FeedUnit getFeedUnit();

  public abstract String getCursor();

  public abstract String getSortKey();

  public abstract String getDeduplicationKey();

  /**
   * True when the unit is a story the viewer has already seen.
   */
  public boolean isSeen() {
    FeedUnit feedUnit = getFeedUnit();
    return feedUnit instanceof GraphQLStory
        && ((GraphQLStory) feedUnit).getSeenState() == GraphQLStorySeenState.SEEN_AND_READ;
  }
}
