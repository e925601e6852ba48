/*
 * Abstract subscriber for ShareProfileEvent. Subclasses add the handling, while the final
 * getEventClass returns ShareProfileEvent, matching the generic type argument.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$ShareProfileEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$ShareProfileEvent> {
    public TimelineActionBarEvents$ShareProfileEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$ShareProfileEvent> getEventClass() {
        return TimelineActionBarEvents$ShareProfileEvent.class;
    }
}
