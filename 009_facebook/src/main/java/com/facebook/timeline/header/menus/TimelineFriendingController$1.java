/*
 * Listens for friendship status change events about the profile being shown and passes them to the
 * controller. Optimistic events update the header at once, and confirmed events lead to data
 * refetches or reloads.
 */
package com.facebook.timeline.header.menus;

import com.facebook.content.event.FbEvent;
import com.facebook.friends.events.FriendingEvents;

class TimelineFriendingController$1 extends FriendingEvents.FriendshipStatusChangedEventSubscriber {
    final TimelineFriendingController controller;

    TimelineFriendingController$1(TimelineFriendingController controller) {
        this.controller = controller;
    }

    /**
     * The optimistic branch records the previous header status. The confirmed branch later reads
     * that status to tell a cancel, a decline and an unfriend apart, so the optimistic event for a
     * change must be handled before its confirmed one.
     */
    public final void onEvent(FriendingEvents.FriendshipStatusChangedEvent fbEvent) {
        FriendingEvents.FriendshipStatusChangedEvent friendshipStatusChangedEvent = fbEvent;
        if (friendshipStatusChangedEvent.isOptimistic) {
            this.controller.applyFriendshipStatus(friendshipStatusChangedEvent.friendshipStatus);
        } else {
            this.controller.handleConfirmedFriendshipStatus(friendshipStatusChangedEvent.friendshipStatus);
        }
    }

    public final boolean shouldHandle(FbEvent fbEvent) {
        FriendingEvents.FriendshipStatusChangedEvent friendshipStatusChangedEvent = (FriendingEvents.FriendshipStatusChangedEvent) fbEvent;
        // Returns false when there is no user context, so events that arrive before one is set are
        // dropped.
        if (friendshipStatusChangedEvent == null || this.controller.userContext == null) {
            return false;
        }
        // Only events whose userId equals this timeline's profile id are handled, and events about
        // other users are ignored.
        return this.controller.userContext.getProfileId() == friendshipStatusChangedEvent.userId;
    }
}
