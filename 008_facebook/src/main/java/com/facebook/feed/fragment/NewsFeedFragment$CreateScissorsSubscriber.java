/*
 * Debug handler that cuts the loaded feed at the position carried by a DebugScissorsEvent. It then
 * clears the feed cache, redraws the list, scrolls to row 4, toasts how many stories were removed
 * and schedules a refresh.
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

    public final void onEvent(DebugScissorsEvent fbEvent) {
        clearStories(fbEvent);
    }

    private void clearStories(DebugScissorsEvent scissorsEvent) {
        // With no loader, or a loader without stories, the event is ignored with no toast.
        if (this.fragment.feedDataLoader != null && this.fragment.feedDataLoader.hasStories()) {
            // Requires more than position + 4 stories. At position 10, a list of 14 stories shows
            // the warning toast and stops, while 15 proceeds.
            if (this.fragment.feedDataLoader.getStories().size() <= scissorsEvent.position + 4) {
                Toast.makeText(this.fragment.getContext(), "Too few stories. Load more tail stories.", Toast.LENGTH_LONG).show();
                return;
            }
            // The size is captured before cutting so the toast can report the difference.
            int initialSize = this.fragment.feedDataLoader.getStories().size();
            this.fragment.feedDataLoader.cutStories(scissorsEvent.position);
            // Fire-and-forget, so the cache clear is started but its result is not awaited here.
            this.fragment.operationFactory.newInstance("feed_clear_cache", new Bundle()).setFireAndForget(true).start();
            this.fragment.notifyFeedChanged();
            this.fragment.feedListView.setSelectionFromTop(4, 0);
            // For example, 40 stories before the cut and 10 after yield "Cleared 30 stories".
            String toastText = "Cleared " + (initialSize - this.fragment.feedDataLoader.getStories().size()) + " stories";
            Toast.makeText(this.fragment.getContext(), toastText, Toast.LENGTH_LONG).show();
            // Passes 15000 to scheduleRefresh once the cut and toast are done.
            this.fragment.feedDataLoader.scheduleRefresh(15000);
        }
    }

    /**
     * Returns the same event type as the class's type parameter.
     */
    public final Class<DebugScissorsEvent> getEventClass() {
        return DebugScissorsEvent.class;
    }
}
