package com.facebook.feed.fragment;

import com.facebook.feed.util.event.DataSetEvents;

/**
 * Rebinds the feed adapter whenever a data-set-updated event is delivered. If no adapter is set,
 * it does nothing.
 */
class NewsFeedFragment$20 extends DataSetEvents.DataSetUpdatedEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$20(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public final void onEvent(DataSetEvents.DataSetUpdatedEvent dataSetUpdatedEvent) {
        // Events can be delivered when the fragment has no adapter. The check skips the notify in
        // that case.
        if (this.fragment.feedAdapter != null) {
            this.fragment.feedAdapter.notifyDataSetChanged();
        }
    }
}
