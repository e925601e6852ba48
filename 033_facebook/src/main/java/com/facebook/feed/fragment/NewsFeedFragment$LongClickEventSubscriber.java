/*
 * Shows the story menu for a long-clicked view only while the fragment's long-click menu flag is
 * set. With the flag off, the event is dropped and nothing else happens.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.StoryEvents;

class NewsFeedFragment$LongClickEventSubscriber extends StoryEvents.LongClickEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$LongClickEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(StoryEvents.LongClickEvent event) {
        if (this.fragment.longClickMenuEnabled) {
            this.fragment.storyMenuHelper.showMenu(event.target);
        }
    }
}
