/*
 * Event for messaging. Besides the person action bar items stored by the shared base, it keeps one
 * text value, set at construction and returned unchanged by getMessageText.
 */
package com.facebook.timeline.actionbar;

import android.os.ParcelUuid;

import com.facebook.timeline.widget.actionbar.PersonActionBarItems;

public class TimelineActionBarEvents$MessageEvent extends TimelineActionBarEvents$TimelineActionBarEventBase {
    private final String messageText;

    public TimelineActionBarEvents$MessageEvent(ParcelUuid parcelUuid, PersonActionBarItems personActionBarItems, String messageText) {
        super(personActionBarItems);
        this.messageText = messageText;
    }

    public final String getMessageText() {
        return this.messageText;
    }
}
