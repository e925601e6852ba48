/*
 * Abstract subscriber for PokeEvent. Subclasses add the handling; the final getEventClass returns
 * PokeEvent, matching the generic type argument.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$PokeEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$PokeEvent> {
    public TimelineActionBarEvents$PokeEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$PokeEvent> getEventClass() {
        return TimelineActionBarEvents$PokeEvent.class;
    }
}
