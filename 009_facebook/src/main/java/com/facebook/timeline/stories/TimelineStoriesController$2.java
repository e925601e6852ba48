/*
 * Listens for redirect-to-permalink story events and opens the event's permalink through the
 * owning controller's URI intent handler, using the controller's Android context.
 */
package com.facebook.timeline.stories;

import android.os.ParcelUuid;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.content.event.FbEvent;

class TimelineStoriesController$2 extends TimelineStoryEvents$RedirectToPermalinkEventSubscriber {
    final TimelineStoriesController controller;

    TimelineStoriesController$2(TimelineStoriesController timelineStoriesController, ParcelUuid uuid) {
        this.controller = timelineStoriesController;
    }

    public final void onEvent(TimelineStoryEvents$RedirectToPermalinkEvent event) {
        handleRedirect(event);
    }

    private void handleRedirect(TimelineStoryEvents$RedirectToPermalinkEvent event) {
        // The permalink is formatted into FBLinks.PERMALINK_FORMAT with a null second argument,
        // and the resulting link is what gets opened.
        this.controller.uriIntentHandler.open(this.controller.androidContext, StringLocaleUtil.format(FBLinks.PERMALINK_FORMAT, event.getPermalink(), null));
    }
}
