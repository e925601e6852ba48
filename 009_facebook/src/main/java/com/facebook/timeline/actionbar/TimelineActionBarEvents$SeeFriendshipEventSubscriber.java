/*
 * Abstract subscriber for SeeFriendshipEvent. Subclasses add the handling, while the final
 * getEventClass returns SeeFriendshipEvent, matching the generic type argument.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$SeeFriendshipEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$SeeFriendshipEvent> {
    public TimelineActionBarEvents$SeeFriendshipEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$SeeFriendshipEvent> getEventClass() {
        return TimelineActionBarEvents$SeeFriendshipEvent.class;
    }
}
