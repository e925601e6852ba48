/*
 * Listens on the friending event bus for friendship status changes of any user, with no profile
 * filter. It writes each change into the timeline's friending items and then tells the view to
 * redraw.
 */
package com.facebook.timeline.header.menus;

import com.facebook.content.event.FbEvent;
import com.facebook.friends.events.FriendingEventSubscriber;
import com.facebook.friends.events.FriendingEvents;

class TimelineFriendingController$7 extends FriendingEventSubscriber<FriendingEvents.FriendshipStatusChangedEvent> {
    final TimelineFriendingController controller;

    TimelineFriendingController$7(TimelineFriendingController controller) {
        this.controller = controller;
    }

    public final void onEvent(FriendingEvents.FriendshipStatusChangedEvent fbEvent) {
        FriendingEvents.FriendshipStatusChangedEvent friendshipStatusChangedEvent = fbEvent;
        // Skipped while the timeline content has no friending items. The view callback is also
        // called only when items exist.
        if (this.controller.timelineContent.getFriendingItems() != null) {
            // The items are keyed by string ids, so the numeric user id is converted first; for
            // example, 42 becomes "42".
            this.controller.timelineContent.getFriendingItems().updateFriendshipStatus(String.valueOf(friendshipStatusChangedEvent.userId), friendshipStatusChangedEvent.friendshipStatus);
            if (this.controller.viewCallback != null) {
                this.controller.viewCallback.onFriendingStateChanged();
            }
        }
    }

    /**
     * Tells the bus which event class to deliver to this subscriber.
     */
    public final Class<FriendingEvents.FriendshipStatusChangedEvent> getEventClass() {
        return FriendingEvents.FriendshipStatusChangedEvent.class;
    }
}
