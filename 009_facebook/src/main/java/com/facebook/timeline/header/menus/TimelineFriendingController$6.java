/*
 * Forwards a click that cancels a sent friend request to the friending client, tagged as cancelled
 * from the profile.
 */
package com.facebook.timeline.header.menus;

import android.os.ParcelUuid;

import com.facebook.content.event.FbEvent;
import com.facebook.friends.constants.FriendRequestCancelRef;
import com.facebook.timeline.event.TimelineFriendingEvents$CancelFriendRequestClickedEvent;
import com.facebook.timeline.event.TimelineFriendingEvents$CancellingFriendRequestClickedEventSubscriber;

class TimelineFriendingController$6 extends TimelineFriendingEvents$CancellingFriendRequestClickedEventSubscriber {
    final TimelineFriendingController controller;

    TimelineFriendingController$6(TimelineFriendingController controller, ParcelUuid parcelUuid) {
        this.controller = controller;
    }

    public final void onEvent(TimelineFriendingEvents$CancelFriendRequestClickedEvent fbEvent) {
        TimelineFriendingEvents$CancelFriendRequestClickedEvent cancelFriendRequestClickedEvent = fbEvent;
        // As with the other click handlers, the click is dropped when there is no friending
        // client. Only the user id comes from the event, and the cancel source is always PROFILE
        // here.
        if (this.controller.friendingClient != null) {
            this.controller.friendingClient.cancelFriendRequest(cancelFriendRequestClickedEvent.userId, FriendRequestCancelRef.PROFILE);
        }
    }
}
