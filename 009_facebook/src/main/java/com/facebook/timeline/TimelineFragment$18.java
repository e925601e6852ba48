/*
 * Subscribes to adapter-data-changed events from header data and answers each one by calling the
 * fragment's notifyDataChanged.
 */
package com.facebook.timeline;

import android.os.ParcelUuid;

import com.facebook.content.event.FbEvent;
import com.facebook.timeline.event.HeaderDataEvents$AdapterDataChangedEventSubscriber;
import com.facebook.timeline.event.HeaderDataEvents$AdapterDataChangedEvent;

class TimelineFragment$18 extends HeaderDataEvents$AdapterDataChangedEventSubscriber {
    final TimelineFragment fragment;

    TimelineFragment$18(TimelineFragment timelineFragment, ParcelUuid parcelUuid) {
        super();
        this.fragment = timelineFragment;
    }

    public final void onEvent(HeaderDataEvents$AdapterDataChangedEvent fbEvent) {
        handleEvent();
    }

    /**
     * The event's contents are ignored; every event leads to the same call.
     */
    private void handleEvent() {
        this.fragment.notifyDataChanged();
    }
}
