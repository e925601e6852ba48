/*
 * Abstract subscriber for ActivityLogEvent. Subclasses add the handling, while the final
 * getEventClass returns ActivityLogEvent, matching the generic type argument.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$ActivityLogEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$ActivityLogEvent> {
    public TimelineActionBarEvents$ActivityLogEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$ActivityLogEvent> getEventClass() {
        return TimelineActionBarEvents$ActivityLogEvent.class;
    }
}
