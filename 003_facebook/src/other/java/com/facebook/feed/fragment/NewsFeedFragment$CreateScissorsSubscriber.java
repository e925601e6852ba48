/*
 * Debug subscriber that trims the loaded feed at a chosen position when a scissors event arrives.
 * It acts only when a feed loader exists and is active. It then trims the feed, runs a cache-clear
 * operation and refreshes the adapter. Finally it selects the list near the top, reports how many
 * stories were removed and schedules a refresh.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.ui.DebugScissorsEvent;
import com.facebook.feed.util.event.FeedEventSubscriber;

class NewsFeedFragment$CreateScissorsSubscriber extends FeedEventSubscriber<DebugScissorsEvent> {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$CreateScissorsSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$CreateScissorsSubscriber(NewsFeedFragment newsFeedFragment, byte b) {
        this(newsFeedFragment);
    }

    public final Class<DebugScissorsEvent> getEventClass() {
        return DebugScissorsEvent.class;
    }

    public final void onEvent(FbEvent fbEvent) {
        onScissors((DebugScissorsEvent) fbEvent);
    }

    private void onScissors(DebugScissorsEvent debugScissorsEvent) {
        if (this.fragment.feedLoader != null && this.fragment.feedLoader.isActive()) {
            // Requires more than position + 4 stories. For position 10, a size of 14 shows the
            // long toast (duration 1 is Toast.LENGTH_LONG) and returns, while a size of 15
            // continues.
            if (this.fragment.feedLoader.getFeedUnitCollection().size() <= debugScissorsEvent.position + 4) {
                Toast.makeText(this.fragment.getContext(), "Too few stories. Load more tail stories.", 1).show();
                return;
            }
            // The size is taken before trimming so that the toast can report the difference
            // afterwards. For example, 30 before and 12 after shows "Cleared 18 stories".
            int f = this.fragment.feedLoader.getFeedUnitCollection().size();
            this.fragment.feedLoader.trimAt(debugScissorsEvent.position, NewsFeedFragment.DEBUG_SCISSORS_CONTEXT);
            this.fragment.blueServiceOperationFactory.newOperation("feed_clear_cache", new Bundle()).start().finish();
            this.fragment.refreshAdapter();
            this.fragment.listView.setSelectionFromTop(4, 0);
            Toast.makeText(this.fragment.getContext(), "Cleared " + (f - this.fragment.feedLoader.getFeedUnitCollection().size()) + " stories", 1).show();
            this.fragment.feedLoader.scheduleRefresh(15000L);
        }
    }
}
