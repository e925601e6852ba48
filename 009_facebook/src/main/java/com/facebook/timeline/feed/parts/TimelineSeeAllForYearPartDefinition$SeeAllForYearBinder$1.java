/*
 * Click handler for a see-all-for-year row. Each click posts a TimelineSeeAllForYearClickEvent
 * carrying the binder's model to the part definition's events stream, reaching both through the
 * binder it holds.
 */
package com.facebook.timeline.feed.parts;

import android.view.View;

import com.facebook.timeline.feed.events.TimelineSeeAllForYearClickEvent;

class TimelineSeeAllForYearPartDefinition$SeeAllForYearBinder$1 implements View.OnClickListener {
    final TimelineSeeAllForYearPartDefinition$SeeAllForYearBinder binder;

    TimelineSeeAllForYearPartDefinition$SeeAllForYearBinder$1(TimelineSeeAllForYearPartDefinition$SeeAllForYearBinder timelineSeeAllForYearPartDefinition$SeeAllForYearBinder) {
        this.binder = timelineSeeAllForYearPartDefinition$SeeAllForYearBinder;
    }

    @Override
    public void onClick(View view) {
        this.binder.partDefinition.eventsStream.post(new TimelineSeeAllForYearClickEvent(this.binder.model));
    }
}
