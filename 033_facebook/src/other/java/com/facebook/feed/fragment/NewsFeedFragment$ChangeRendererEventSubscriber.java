/*
 * Subscriber that answers a renderer change event by telling the fragment the feed changed; none
 * of the event's fields are read.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.HideEvents;

class NewsFeedFragment$ChangeRendererEventSubscriber extends HideEvents.ChangeRendererEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$ChangeRendererEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(HideEvents.ChangeRendererEvent changeRendererEvent) {
        this.fragment.notifyFeedChanged();
    }
}
