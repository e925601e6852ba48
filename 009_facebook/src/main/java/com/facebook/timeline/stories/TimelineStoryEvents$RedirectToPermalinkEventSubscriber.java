/*
 * Typed base subscriber for redirect-to-permalink events: getEventClass reports the accepted event
 * type, and subclasses supply onEvent.
 */
package com.facebook.timeline.stories;

import com.facebook.timeline.event.TimelineStoryEventSubscriber;

public abstract class TimelineStoryEvents$RedirectToPermalinkEventSubscriber extends TimelineStoryEventSubscriber<TimelineStoryEvents$RedirectToPermalinkEvent> {
    public final Class<TimelineStoryEvents$RedirectToPermalinkEvent> getEventClass() {
        return TimelineStoryEvents$RedirectToPermalinkEvent.class;
    }
}
