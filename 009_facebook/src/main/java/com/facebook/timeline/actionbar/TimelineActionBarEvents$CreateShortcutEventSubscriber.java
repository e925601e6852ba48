/*
 * Abstract subscriber for CreateShortcutEvent. Subclasses add the handling, while the final
 * getEventClass returns CreateShortcutEvent, matching the generic type argument given to the base.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$CreateShortcutEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$CreateShortcutEvent> {
    public TimelineActionBarEvents$CreateShortcutEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$CreateShortcutEvent> getEventClass() {
        return TimelineActionBarEvents$CreateShortcutEvent.class;
    }
}
