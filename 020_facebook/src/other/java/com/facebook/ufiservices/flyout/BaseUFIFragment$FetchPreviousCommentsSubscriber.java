/*
 * Forwards requests to load earlier comments to the fragment's fetchPreviousComments. The event's
 * contents are not read.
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
        this.fragment.fetchPreviousComments();
    }
}
