/*
 * Abstract subscriber for ManageFriendshipEvent. Subclasses add the handling, while the final
 * getEventClass returns ManageFriendshipEvent, matching the generic type argument given to the
 * base.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$ManageFriendshipEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$ManageFriendshipEvent> {
    public TimelineActionBarEvents$ManageFriendshipEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$ManageFriendshipEvent> getEventClass() {
        return TimelineActionBarEvents$ManageFriendshipEvent.class;
    }
}
