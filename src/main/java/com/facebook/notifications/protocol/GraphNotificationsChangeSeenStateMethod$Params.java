package com.facebook.notifications.protocol;

import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The stories whose notifications changed seen state, and the state they now have.
 */
public class GraphNotificationsChangeSeenStateMethod$Params {
  public final ImmutableList<String> storyIds;
  public final GraphQLStorySeenState seenState;

  public GraphNotificationsChangeSeenStateMethod$Params(
      List<String> storyIds, GraphQLStorySeenState seenState) {
    this.storyIds = ImmutableList.copyOf(storyIds);
    this.seenState = seenState;
  }
}
