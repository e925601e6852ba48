/*
 * Carries the "see all for year" item a user clicked, so an action subscribed to this event type
 * can read it back; its key is that item's id.
 */
package com.facebook.timeline.feed.events;

import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.timeline.units.model.TimelineSectionData;
import com.facebook.timeline.units.model.TimelineSectionData$SeeAllForYear;

public class TimelineSeeAllForYearClickEvent implements KeyedEvent<String> {
    private final TimelineSectionData$SeeAllForYear seeAllForYear;

    /**
     * Delegates to getKey(), so both key accessors return the same id string.
     */
    public final Object getEventKey() {
        return getKey();
    }

    public TimelineSeeAllForYearClickEvent(TimelineSectionData$SeeAllForYear seeAllForYear) {
        this.seeAllForYear = seeAllForYear;
    }

    public String getKey() {
        return this.seeAllForYear.getId();
    }

    public final TimelineSectionData$SeeAllForYear getSeeAllForYear() {
        return this.seeAllForYear;
    }
}
