/*
 * Forwards an unfriend click to the friending client as a remove-friend call for the event's user
 * id.
 */
package com.facebook.timeline.header.menus;

import android.os.ParcelUuid;

import com.facebook.content.event.FbEvent;
import com.facebook.timeline.event.TimelineFriendingEvents$UnfriendClickedEvent;
import com.facebook.timeline.event.TimelineFriendingEvents$UnfriendClickedEventSubscriber;

class TimelineFriendingController$5 extends TimelineFriendingEvents$UnfriendClickedEventSubscriber {
    final TimelineFriendingController controller;

    TimelineFriendingController$5(TimelineFriendingController controller, ParcelUuid parcelUuid) {
        this.controller = controller;
    }

    public final void onEvent(TimelineFriendingEvents$UnfriendClickedEvent fbEvent) {
        TimelineFriendingEvents$UnfriendClickedEvent unfriendClickedEvent = fbEvent;
        // Does nothing when the controller has no friending client, and makes no header change in
        // this handler.
        if (this.controller.friendingClient != null) {
            this.controller.friendingClient.removeFriend(unfriendClickedEvent.userId);
        }
    }
}
