/*
 * Event for managing a memorialized account. Besides the person action bar items stored by the
 * shared base, it keeps one name string, set at construction and read back through
 * getMemorializedAccountName.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

import com.facebook.timeline.widget.actionbar.PersonActionBarItems;

public class TimelineActionBarEvents$ManageMemorializedAccountEvent extends TimelineActionBarEvents$TimelineActionBarEventBase {
    /**
     * Final and assigned straight from the constructor argument, so a null passed in is returned
     * as null by the getter.
     */
    private final String memorializedAccountName;

    public TimelineActionBarEvents$ManageMemorializedAccountEvent(ParcelUuid parcelUuid, PersonActionBarItems personActionBarItems, String memorializedAccountName) {
        super(personActionBarItems);
        this.memorializedAccountName = memorializedAccountName;
    }

    public final String getMemorializedAccountName() {
        return this.memorializedAccountName;
    }
}
