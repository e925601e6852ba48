/*
 * A header event that carries the TimelineFriendParams given at construction in a public final
 * field, fixed once the event is built.
 */
package com.facebook.timeline.event;

import com.facebook.timeline.header.menus.TimelineFriendParams;

public class TimelineFriendingEvents$SubscribeStatusChangedEvent extends TimelineHeaderEvent {
    public final TimelineFriendParams params;

    public TimelineFriendingEvents$SubscribeStatusChangedEvent(TimelineFriendParams params) {
        this.params = params;
    }
}
