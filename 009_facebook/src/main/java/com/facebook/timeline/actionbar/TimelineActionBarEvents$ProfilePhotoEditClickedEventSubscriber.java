/*
 * Abstract subscriber for ProfilePhotoEditClickedEvent. Subclasses add the handling, while the
 * final getEventClass returns ProfilePhotoEditClickedEvent, matching the generic type argument so
 * the two cannot drift apart.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$ProfilePhotoEditClickedEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$ProfilePhotoEditClickedEvent> {
    public TimelineActionBarEvents$ProfilePhotoEditClickedEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$ProfilePhotoEditClickedEvent> getEventClass() {
        return TimelineActionBarEvents$ProfilePhotoEditClickedEvent.class;
    }
}
