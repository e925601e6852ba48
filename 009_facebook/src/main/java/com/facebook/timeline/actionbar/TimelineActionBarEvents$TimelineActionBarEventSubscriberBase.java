/*
 * Narrows TimelineHeaderEventSubscriber so its event type must be one of the action bar events
 * built on the shared event base.
 */
package com.facebook.timeline.actionbar;

import com.facebook.timeline.event.TimelineHeaderEventSubscriber;

abstract class TimelineActionBarEvents$TimelineActionBarEventSubscriberBase<T extends TimelineActionBarEvents$TimelineActionBarEventBase> extends TimelineHeaderEventSubscriber<T> {
    public TimelineActionBarEvents$TimelineActionBarEventSubscriberBase() {
    }
}
