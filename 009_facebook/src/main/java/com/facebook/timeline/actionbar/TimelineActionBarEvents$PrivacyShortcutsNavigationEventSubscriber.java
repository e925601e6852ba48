/*
 * Abstract subscriber for PrivacyShortcutsNavigationEvent. Subclasses add the handling, while the
 * final getEventClass returns PrivacyShortcutsNavigationEvent, matching the generic type argument
 * so the two cannot drift apart.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

public abstract class TimelineActionBarEvents$PrivacyShortcutsNavigationEventSubscriber extends TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<TimelineActionBarEvents$PrivacyShortcutsNavigationEvent> {
    public TimelineActionBarEvents$PrivacyShortcutsNavigationEventSubscriber(ParcelUuid parcelUuid) {
    }

    public final Class<TimelineActionBarEvents$PrivacyShortcutsNavigationEvent> getEventClass() {
        return TimelineActionBarEvents$PrivacyShortcutsNavigationEvent.class;
    }
}
