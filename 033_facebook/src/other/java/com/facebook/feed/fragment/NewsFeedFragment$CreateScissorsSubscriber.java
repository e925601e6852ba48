/*
 * Debug handler that cuts the loaded feed after a chosen position, clears the feed cache and
 * schedules a refresh. A long toast reports how many stories were removed.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.api.feed.FeedOperationTypes;
import com.facebook.feed.ui.DebugScissorsEvent;
import com.facebook.feed.util.event.FeedEventSubscriber;

class NewsFeedFragment$CreateScissorsSubscriber extends FeedEventSubscriber<DebugScissorsEvent> {
    final NewsFeedFragment fragment;

    NewsFeedFragment$CreateScissorsSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(DebugScissorsEvent debugScissorsEvent) {
        // Does nothing until a loader exists and is initialized.
        if (this.fragment.feedLoader != null && this.fragment.feedLoader.isInitialized()) {
            // Needs more than position + 4 stories: position 10 needs at least 15. With fewer, a
            // toast asks the user to load more and nothing is cut.
            if (this.fragment.feedLoader.getFeedUnitCollection().getStoryCount() <= debugScissorsEvent.position + 4) {
                Toast.makeText(this.fragment.getContext(), "Too few stories. Load more tail stories.", 1).show();
                return;
            }
            // The count is read before truncation so the toast can show the difference: 30 before
            // and 11 after reports 19 cleared.
            int storyCountBefore = this.fragment.feedLoader.getFeedUnitCollection().getStoryCount();
            this.fragment.feedLoader.truncateAfter(debugScissorsEvent.position);
            // The cache clear is fire-and-forget, so its result is not awaited before the list
            // updates.
            this.fragment.blueServiceOperationFactory.newOperation(FeedOperationTypes.CLEAR_CACHE, new Bundle()).setFireAndForget(true).start();
            this.fragment.notifyFeedChanged();
            this.fragment.feedListView.setSelectionFromTop(4, 0);
            Toast.makeText(this.fragment.getContext(), "Cleared " + (storyCountBefore - this.fragment.feedLoader.getFeedUnitCollection().getStoryCount()) + " stories", 1).show();
            // A refresh is scheduled 15000 ms, that is 15 seconds, later.
            this.fragment.feedLoader.scheduleRefresh(15000L);
        }
    }

    public Class<DebugScissorsEvent> getEventClass() {
        return DebugScissorsEvent.class;
    }
}
