/*
 * Event for publishing a status. Besides the person action bar items stored by the shared base, it
 * keeps one status string, set at construction and returned unchanged by getStatusText.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

import com.facebook.timeline.widget.actionbar.PersonActionBarItems;

public class TimelineActionBarEvents$PublishStatusEvent extends TimelineActionBarEvents$TimelineActionBarEventBase {
    private final String statusText;

    public TimelineActionBarEvents$PublishStatusEvent(ParcelUuid parcelUuid, PersonActionBarItems personActionBarItems, String statusText) {
        super(personActionBarItems);
        this.statusText = statusText;
    }

    public final String getStatusText() {
        return this.statusText;
    }
}
