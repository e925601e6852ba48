/*
 * Shared parent of the action bar events. It extends TimelineHeaderEvent and meets
 * TimelineClickItemEvent by storing the PersonActionBarItems given at construction and returning
 * them unchanged from getPersonActionBarItems.
 */
package com.facebook.timeline.actionbar;

import com.facebook.timeline.event.TimelineClickItemEvent;
import com.facebook.timeline.event.TimelineHeaderEvent;
import com.facebook.timeline.widget.actionbar.PersonActionBarItems;

abstract class TimelineActionBarEvents$TimelineActionBarEventBase extends TimelineHeaderEvent implements TimelineClickItemEvent {
    /**
     * Set only in the constructor and never reassigned in this class, so every subclass reports
     * the items it was built with.
     */
    private PersonActionBarItems personItems;

    public TimelineActionBarEvents$TimelineActionBarEventBase(PersonActionBarItems personActionBarItems) {
        this.personItems = personActionBarItems;
    }

    @Override // com.facebook.timeline.event.TimelineClickItemEvent
    public PersonActionBarItems getPersonActionBarItems() {
        return this.personItems;
    }
}
