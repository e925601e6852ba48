/*
 * Turns a friendship status change event into a refresh of that one user in the owning
 * subscriber's bootstrap manager. Null events, events flagged as ignored, and statuses other than
 * incoming request, outgoing request, are friends or can request are dropped without a refresh.
 */
package com.facebook.search.util;

import com.facebook.content.event.FbEvent;
import com.facebook.friends.events.FriendingEvents;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.search.bootstrap.common.BootstrapManager;
import com.google.common.collect.ImmutableList;

class FriendshipEventSubscriber$FriendshipStatusChangedEventSubscriber extends FriendingEvents.FriendshipStatusChangedEventSubscriber {
  final FriendshipEventSubscriber owner;

  private FriendshipEventSubscriber$FriendshipStatusChangedEventSubscriber(FriendshipEventSubscriber owner) {
    this.owner = owner;
  }

  /**
   * The byte argument is never read; this constructor only forwards to the private one so the
   * subscriber can be built from outside the class.
   */
  FriendshipEventSubscriber$FriendshipStatusChangedEventSubscriber(FriendshipEventSubscriber owner, byte unused) {
    this(owner);
  }

  public final void onEvent(FriendingEvents.FriendshipStatusChangedEvent fbEvent) {
    handleFriendshipStatusChanged((FriendingEvents.FriendshipStatusChangedEvent)fbEvent);
  }

  private void handleFriendshipStatusChanged(FriendingEvents.FriendshipStatusChangedEvent friendshipStatusChangedEvent) {
    if (friendshipStatusChangedEvent != null && !friendshipStatusChangedEvent.isIgnored) {
        // Only these four statuses lead to a refresh; any other status leaves the bootstrap data
        // as it is.
        if (friendshipStatusChangedEvent.friendshipStatus == GraphQLFriendshipStatus.INCOMING_REQUEST || friendshipStatusChangedEvent.friendshipStatus == GraphQLFriendshipStatus.OUTGOING_REQUEST || friendshipStatusChangedEvent.friendshipStatus == GraphQLFriendshipStatus.ARE_FRIENDS || friendshipStatusChangedEvent.friendshipStatus == GraphQLFriendshipStatus.CAN_REQUEST) {
            long userId = friendshipStatusChangedEvent.userId;
            // The single user id is passed as a one-element list, tagged with
            // FRIENDSHIP_STATUS_CHANGE as the source of the refresh.
            ImmutableList.Builder builder = new ImmutableList.Builder();
            builder.add(userId);
            owner.bootstrapManager.refreshEntities(builder.build(), BootstrapManager.BootstrapEntitySource.FRIENDSHIP_STATUS_CHANGE);
        }
    }
  }
}
