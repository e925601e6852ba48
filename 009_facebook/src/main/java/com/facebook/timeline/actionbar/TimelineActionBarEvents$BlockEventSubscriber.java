/*
 * Abstract subscriber for BlockEvent. Subclasses add the handling, while the final getEventClass
 * returns BlockEvent, matching the generic type argument.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$BlockEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$BlockEvent> {
    public TimelineActionBarEvents$BlockEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$BlockEvent> getEventClass() {
        return TimelineActionBarEvents$BlockEvent.class;
    }
}
