package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

/**
 * Abstract subscriber for ManageSubscriptionEvent. Subclasses add the handling, while the final
 * getEventClass returns ManageSubscriptionEvent, matching the generic type argument given to the
 * base.
 */
public abstract class TimelineActionBarEvents$ManageSubscriptionEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$ManageSubscriptionEvent> {
    public TimelineActionBarEvents$ManageSubscriptionEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$ManageSubscriptionEvent> getEventClass() {
        return TimelineActionBarEvents$ManageSubscriptionEvent.class;
    }
}
