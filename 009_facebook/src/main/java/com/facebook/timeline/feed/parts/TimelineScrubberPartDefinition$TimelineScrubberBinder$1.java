/*
 * Click handler for a scrubber row. Each click posts a TimelineScrubberClickEvent, carrying the
 * binder's scrubber model, to the part definition's events stream.
 */
package com.facebook.timeline.feed.parts;

import android.view.View;

import com.facebook.timeline.feed.events.TimelineScrubberClickEvent;

class TimelineScrubberPartDefinition$TimelineScrubberBinder$1 implements View.OnClickListener {
    final TimelineScrubberPartDefinition$TimelineScrubberBinder binder;

    TimelineScrubberPartDefinition$TimelineScrubberBinder$1(TimelineScrubberPartDefinition$TimelineScrubberBinder timelineScrubberPartDefinition$TimelineScrubberBinder) {
        this.binder = timelineScrubberPartDefinition$TimelineScrubberBinder;
    }

    @Override
    public void onClick(View view) {
        this.binder.partDefinition.eventsStream.post(new TimelineScrubberClickEvent(this.binder.scrubber));
    }
}
