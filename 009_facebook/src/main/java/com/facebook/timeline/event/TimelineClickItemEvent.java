/*
 * Declares the single accessor such an event exposes for its PersonActionBarItems.
 */
package com.facebook.timeline.event;

import com.facebook.timeline.widget.actionbar.PersonActionBarItems;

public interface TimelineClickItemEvent {

    public PersonActionBarItems getPersonActionBarItems();
}
