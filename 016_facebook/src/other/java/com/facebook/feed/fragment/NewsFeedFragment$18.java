/*
 * Event-bus subscriber that refreshes the adapter on each data-set-updated event; the null check
 * lets events that arrive before the adapter exists pass without effect.
 */
package com.facebook.feed.fragment;

import com.facebook.feed.util.event.DataSetEvents;

class NewsFeedFragment$18 extends DataSetEvents.DataSetUpdatedEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$18(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(DataSetEvents.DataSetUpdatedEvent dataSetUpdatedEvent) {
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
