/*
 * Turns a follow or unfollow click event into a subscribe update sent through the controller's
 * friending client.
 */
package com.facebook.timeline.header.menus;

import android.os.ParcelUuid;

import com.facebook.content.event.FbEvent;
import com.facebook.timeline.event.TimelineFriendingEvents$SubscribeStatusChangeClickedEvent;
import com.facebook.timeline.event.TimelineFriendingEvents$SubscribeStatusChangeClickedEventSubscriber;

class TimelineFriendingController$2 extends TimelineFriendingEvents$SubscribeStatusChangeClickedEventSubscriber {
    final TimelineFriendingController controller;

    TimelineFriendingController$2(TimelineFriendingController controller, ParcelUuid parcelUuid) {
        this.controller = controller;
    }

    public final void onEvent(TimelineFriendingEvents$SubscribeStatusChangeClickedEvent fbEvent) {
        TimelineFriendingEvents$SubscribeStatusChangeClickedEvent subscribeStatusChangeClickedEvent = fbEvent;
        // With no friending client the click is dropped without effect. This handler does not
        // touch the header data itself; it only forwards the user id and the requested subscribe
        // status.
        if (this.controller.friendingClient != null) {
            this.controller.friendingClient.updateSubscribe(subscribeStatusChangeClickedEvent.userId, subscribeStatusChangeClickedEvent.subscribeStatus);
        }
    }
}
