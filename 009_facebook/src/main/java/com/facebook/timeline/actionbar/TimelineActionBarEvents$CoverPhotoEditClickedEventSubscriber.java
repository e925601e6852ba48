/*
 * Abstract subscriber for CoverPhotoEditClickedEvent. Subclasses add the handling, while the final
 * getEventClass returns CoverPhotoEditClickedEvent, matching the generic type argument so the two
 * cannot drift apart.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$CoverPhotoEditClickedEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$CoverPhotoEditClickedEvent> {
    public TimelineActionBarEvents$CoverPhotoEditClickedEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$CoverPhotoEditClickedEvent> getEventClass() {
        return TimelineActionBarEvents$CoverPhotoEditClickedEvent.class;
    }
}
