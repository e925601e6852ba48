/*
 * Data-set-updated subscriber: on each event it restores the fragment from its cached recycler
 * state, provided that cache is non-null. The event's contents are not read.
 */
package com.facebook.feed.fragment;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.DataSetEvents;

class NewsFeedFragment$31 extends DataSetEvents.DataSetUpdatedEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$31(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    public final void onEvent(FbEvent fbEvent) {
        handleDataSetUpdated();
    }

    private void handleDataSetUpdated() {
        if (this.fragment.cachedRecyclerState != null) {
            this.fragment.restoreFromCache();
        }
    }
}
