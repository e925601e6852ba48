/*
 * Story event carrying the permalink that the redirect subscriber formats and opens.
 */
package com.facebook.timeline.stories;

import com.facebook.timeline.event.TimelineStoryEvent;

import javax.annotation.Nullable;

public class TimelineStoryEvents$RedirectToPermalinkEvent extends TimelineStoryEvent {
    private final String permalink;

    public TimelineStoryEvents$RedirectToPermalinkEvent(String permalink) {
        this.permalink = permalink;
    }

    /**
     * The constructor does not check its argument, so this may return null.
     */
    @Nullable
    public final String getPermalink() {
        return this.permalink;
    }
}
