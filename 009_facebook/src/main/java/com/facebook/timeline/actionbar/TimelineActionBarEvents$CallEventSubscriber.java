/*
 * Abstract subscriber for CallEvent. Subclasses add the handling; the final getEventClass returns
 * CallEvent, matching the generic type argument.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$CallEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$CallEvent> {
    public TimelineActionBarEvents$CallEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$CallEvent> getEventClass() {
        return TimelineActionBarEvents$CallEvent.class;
    }
}
