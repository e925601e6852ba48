/*
 * Forwards an accept or decline click on an incoming friend request to the friending client,
 * tagged as answered from the profile.
 */
package com.facebook.timeline.header.menus;

import android.os.ParcelUuid;

import com.facebook.content.event.FbEvent;
import com.facebook.friends.constants.FriendRequestResponseRef;
import com.facebook.timeline.event.TimelineFriendingEvents$FriendRequestResponseClickedEvent;
import com.facebook.timeline.event.TimelineFriendingEvents$FriendRequestResponseClickedEventSubscriber;

class TimelineFriendingController$4 extends TimelineFriendingEvents$FriendRequestResponseClickedEventSubscriber {
    final TimelineFriendingController controller;

    TimelineFriendingController$4(TimelineFriendingController controller, ParcelUuid parcelUuid) {
        this.controller = controller;
    }

    public final void onEvent(TimelineFriendingEvents$FriendRequestResponseClickedEvent fbEvent) {
        TimelineFriendingEvents$FriendRequestResponseClickedEvent friendRequestResponseClickedEvent = fbEvent;
        // The click is skipped when no friending client is set. The event's response value is
        // passed as is, so whether the request is accepted or declined is decided by the event,
        // not by this handler.
        if (this.controller.friendingClient != null) {
            this.controller.friendingClient.respondToFriendRequest(friendRequestResponseClickedEvent.userId, friendRequestResponseClickedEvent.response, FriendRequestResponseRef.PROFILE);
        }
    }
}
