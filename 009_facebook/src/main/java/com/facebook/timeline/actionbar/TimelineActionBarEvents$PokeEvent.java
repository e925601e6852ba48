/*
 * Event for poking. It carries only the person action bar items, which the constructor hands to
 * the shared event base.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

import com.facebook.timeline.widget.actionbar.PersonActionBarItems;

public class TimelineActionBarEvents$PokeEvent extends TimelineActionBarEvents$TimelineActionBarEventBase {
    public TimelineActionBarEvents$PokeEvent(ParcelUuid parcelUuid, PersonActionBarItems personActionBarItems) {
        super(personActionBarItems);
    }
}
