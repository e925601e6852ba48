/*
 * Abstract subscriber for ManageMemorializedAccountEvent. Subclasses add the handling, while the
 * final getEventClass returns ManageMemorializedAccountEvent, matching the generic type argument
 * given to the base.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$ManageMemorializedAccountEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$ManageMemorializedAccountEvent> {
    public TimelineActionBarEvents$ManageMemorializedAccountEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$ManageMemorializedAccountEvent> getEventClass() {
        return TimelineActionBarEvents$ManageMemorializedAccountEvent.class;
    }
}
