/*
 * Abstract subscriber for MessageEvent. Subclasses add the handling, while the final getEventClass
 * returns MessageEvent, matching the generic type argument.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$MessageEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$MessageEvent> {
    public TimelineActionBarEvents$MessageEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$MessageEvent> getEventClass() {
        return TimelineActionBarEvents$MessageEvent.class;
    }
}
