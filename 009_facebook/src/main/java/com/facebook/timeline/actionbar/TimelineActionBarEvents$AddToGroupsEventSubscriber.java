/*
 * Abstract subscriber for AddToGroupsEvent. Subclasses add the handling, while the final
 * getEventClass returns AddToGroupsEvent, matching the generic type argument.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$AddToGroupsEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$AddToGroupsEvent> {
    public TimelineActionBarEvents$AddToGroupsEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$AddToGroupsEvent> getEventClass() {
        return TimelineActionBarEvents$AddToGroupsEvent.class;
    }
}
