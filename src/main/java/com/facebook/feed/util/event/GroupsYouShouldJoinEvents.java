package com.facebook.feed.util.event;

import com.facebook.graphql.model.GraphQLGroupsYouShouldJoinFeedUnitItem;

/**
 * Feed events of the groups-you-should-join units.
 */
public class GroupsYouShouldJoinEvents {

  private GroupsYouShouldJoinEvents() {
  }

  /**
   * The user dismissed one group of a groups-you-should-join unit: the group leaves the unit of
   * that id and is not suggested again.
   */
  public static class BlacklistGroupsYouShouldJoinItemEvent extends FeedEvent {
    public final String feedUnitId;
    public final String groupId;
    public final GraphQLGroupsYouShouldJoinFeedUnitItem group;

    public BlacklistGroupsYouShouldJoinItemEvent(
        String feedUnitId, String groupId, GraphQLGroupsYouShouldJoinFeedUnitItem group) {
      this.feedUnitId = feedUnitId;
      this.groupId = groupId;
      this.group = group;
    }
  }

  public abstract static class BlacklistGroupsYouShouldJoinItemEventSubscriber
      extends FeedEventSubscriber<BlacklistGroupsYouShouldJoinItemEvent> {
    @Override
    public Class<BlacklistGroupsYouShouldJoinItemEvent> getEventClass() {
      return BlacklistGroupsYouShouldJoinItemEvent.class;
    }
  }
}
