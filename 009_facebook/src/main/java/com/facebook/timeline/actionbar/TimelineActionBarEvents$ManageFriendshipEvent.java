/*
 * Event for managing a friendship. It carries only the person action bar items, which the
 * constructor hands to the shared event base.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

import com.facebook.timeline.widget.actionbar.PersonActionBarItems;

public class TimelineActionBarEvents$ManageFriendshipEvent extends TimelineActionBarEvents$TimelineActionBarEventBase {
    public TimelineActionBarEvents$ManageFriendshipEvent(ParcelUuid parcelUuid, PersonActionBarItems personActionBarItems) {
        super(personActionBarItems);
    }
}
