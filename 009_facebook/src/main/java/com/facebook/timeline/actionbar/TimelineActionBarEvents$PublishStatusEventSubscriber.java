/*
 * Abstract subscriber for PublishStatusEvent. Subclasses add the handling, while the final
 * getEventClass returns PublishStatusEvent, matching the generic type argument.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$PublishStatusEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$PublishStatusEvent> {
    public TimelineActionBarEvents$PublishStatusEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$PublishStatusEvent> getEventClass() {
        return TimelineActionBarEvents$PublishStatusEvent.class;
    }
}
