/*
 * Passes a long-pressed feed unit to the fragment's long-click handler, but only while the
 * fragment's long-click flag is on; otherwise the event is dropped.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.StoryEvents;

class NewsFeedFragment$LongClickEventSubscriber extends StoryEvents.LongClickEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$LongClickEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * Delegates to the private constructor; the byte argument is ignored.
     */
    NewsFeedFragment$LongClickEventSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        if (this.fragment.longClickEnabled) {
            this.fragment.longClickHandler.handleLongClick(((StoryEvents.LongClickEvent) fbEvent).feedUnit);
        }
    }
}
