/*
 * Relays feed visibility events to the owning fragment's viewport monitor. When the feed becomes
 * visible, the list view's viewport is activated; when the feed is hidden, it is deactivated.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.ViewportViewEvents;

class NewsFeedFragment$FeedVisibilityEventSubscriber extends ViewportViewEvents.FeedVisibilityEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$FeedVisibilityEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$FeedVisibilityEventSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    private void handle(ViewportViewEvents.FeedVisibilityEvent feedVisibilityEvent) {
        // If either the monitor or the feed list view is null, the event is dropped rather than
        // kept. A visibility change that arrives then is never applied later.
        if (this.fragment.viewportMonitor != null && this.fragment.feedListView != null) {
            if (feedVisibilityEvent.isVisible) {
                this.fragment.viewportMonitor.notifyViewportActivated(this.fragment.feedListView);
            } else {
                this.fragment.viewportMonitor.deactivateViewport(this.fragment.feedListView);
            }
        }
    }

    public final void onEvent(ViewportViewEvents.FeedVisibilityEvent fbEvent) {
        handle(fbEvent);
    }
}
