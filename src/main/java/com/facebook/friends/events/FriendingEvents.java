package com.facebook.friends.events;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSecondarySubscribeStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;

/**
 * The events of the {@link FriendingEventBus}. An optimistic event is posted when the viewer acts,
 * before the server confirms; a confirmed one follows with what the server answered (or the old
 * state again when the request failed).
 */
public class FriendingEvents {

  /**
   * The viewer's friendship with a user changed.
   */
  public static class FriendshipStatusChangedEvent extends FriendingEvent {
    public final long userId;
    public final GraphQLFriendshipStatus friendshipStatus;
    public final boolean isOptimistic;
    /** Set when the change was already handled where it was made, so subscribers skip it. */
    public final boolean isIgnored;

    public FriendshipStatusChangedEvent(
        long userId, GraphQLFriendshipStatus friendshipStatus, boolean isOptimistic) {
      this(userId, friendshipStatus, isOptimistic, false);
    }

    public FriendshipStatusChangedEvent(
        long userId,
        GraphQLFriendshipStatus friendshipStatus,
        boolean isOptimistic,
        boolean isIgnored) {
      this.userId = userId;
      this.friendshipStatus = friendshipStatus;
      this.isOptimistic = isOptimistic;
      this.isIgnored = isIgnored;
    }
  }

  public abstract static class FriendshipStatusChangedEventSubscriber
      extends FriendingEventSubscriber<FriendshipStatusChangedEvent> {
    @Override
    public Class<FriendshipStatusChangedEvent> getEventClass() {
      return FriendshipStatusChangedEvent.class;
    }
  }

  /**
   * Whether the viewer follows a profile (and sees it first) changed.
   */
  public static class SubscribeStatusChangedEvent extends FriendingEvent {
    public final long profileId;
    public final GraphQLSubscribeStatus subscribeStatus;
    public final GraphQLSecondarySubscribeStatus secondarySubscribeStatus;
    public final boolean isOptimistic;

    public SubscribeStatusChangedEvent(
        long profileId,
        GraphQLSubscribeStatus subscribeStatus,
        GraphQLSecondarySubscribeStatus secondarySubscribeStatus,
        boolean isOptimistic) {
      this.profileId = profileId;
      this.subscribeStatus = subscribeStatus;
      this.secondarySubscribeStatus = secondarySubscribeStatus;
      this.isOptimistic = isOptimistic;
    }
  }

  public abstract static class SubscribeStatusChangedEventSubscriber
      extends FriendingEventSubscriber<SubscribeStatusChangedEvent> {
    @Override
    public Class<SubscribeStatusChangedEvent> getEventClass() {
      return SubscribeStatusChangedEvent.class;
    }
  }
}
