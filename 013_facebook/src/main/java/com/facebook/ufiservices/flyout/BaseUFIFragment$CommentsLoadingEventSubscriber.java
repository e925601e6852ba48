/*
 * Copies the isLoading value of each loading event into the fragment's feedLoadBlocked, so the
 * flag always follows the latest event: true blocks and false clears.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$CommentsLoadingEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentsLoadingEventSubscriber;

class BaseUFIFragment$CommentsLoadingEventSubscriber extends FlyoutEvents$CommentsLoadingEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$CommentsLoadingEventSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentsLoadingEvent commentsLoadingEvent) {
        this.fragment.feedLoadBlocked = commentsLoadingEvent.isLoading;
    }
}
