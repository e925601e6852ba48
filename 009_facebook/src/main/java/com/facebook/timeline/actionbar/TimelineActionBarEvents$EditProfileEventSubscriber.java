/*
 * Abstract subscriber for EditProfileEvent. Subclasses add the handling, while the final
 * getEventClass returns EditProfileEvent, matching the generic type argument.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$EditProfileEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$EditProfileEvent> {
    public TimelineActionBarEvents$EditProfileEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$EditProfileEvent> getEventClass() {
        return TimelineActionBarEvents$EditProfileEvent.class;
    }
}
