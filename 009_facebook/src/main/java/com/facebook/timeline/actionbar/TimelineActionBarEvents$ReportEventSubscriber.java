/*
 * Abstract subscriber for ReportEvent. Subclasses add the handling, while the final getEventClass
 * returns ReportEvent, matching the generic type argument.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$ReportEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$ReportEvent> {
    public TimelineActionBarEvents$ReportEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$ReportEvent> getEventClass() {
        return TimelineActionBarEvents$ReportEvent.class;
    }
}
