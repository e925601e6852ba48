/*
 * Subscriber that turns each ChangeRendererEvent into a call to the fragment's notifyFeedChanged.
 * DeletePhotoEventSubscriber posts this event type after it deletes a story.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.HideEvents;

class NewsFeedFragment$ChangeRendererEventSubscriber extends HideEvents.ChangeRendererEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$ChangeRendererEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * The byte parameter is unused; this constructor only delegates to the private one.
     */
    NewsFeedFragment$ChangeRendererEventSubscriber(NewsFeedFragment newsFeedFragment, byte b) {
        this(newsFeedFragment);
    }

    public final void onEvent(HideEvents.ChangeRendererEvent fbEvent) {
        onChangeRenderer();
    }

    private void onChangeRenderer() {
        this.fragment.notifyFeedChanged();
    }
}
