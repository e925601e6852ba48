/*
 * Event for the activity log action. It passes the person action bar items to the shared base and
 * keeps one text value, set at construction and returned by getActivityLogText.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

import com.facebook.timeline.widget.actionbar.PersonActionBarItems;

public class TimelineActionBarEvents$ActivityLogEvent extends TimelineActionBarEvents$TimelineActionBarEventBase {
    private final String activityLogText;

    public TimelineActionBarEvents$ActivityLogEvent(ParcelUuid parcelUuid, PersonActionBarItems personActionBarItems, String activityLogText) {
        super(personActionBarItems);
        this.activityLogText = activityLogText;
    }

    public final String getActivityLogText() {
        return this.activityLogText;
    }
}
