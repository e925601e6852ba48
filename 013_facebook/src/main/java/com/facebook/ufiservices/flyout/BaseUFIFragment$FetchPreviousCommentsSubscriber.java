/*
 * Asks the fragment to fetch older comments for each request event; the event carries no data that
 * is used here.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$FetchPreviousCommentsEvent;
import com.facebook.ufiservices.event.FlyoutEvents$FetchPreviousCommentsSubscriber;

class BaseUFIFragment$FetchPreviousCommentsSubscriber extends FlyoutEvents$FetchPreviousCommentsSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$FetchPreviousCommentsSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$FetchPreviousCommentsEvent fetchPreviousCommentsEvent) {
        // Whether a fetch is already running is left to fetchPreviousComments.
        this.fragment.fetchPreviousComments();
    }
}
