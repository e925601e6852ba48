/*
 * Copies each comments-loading event's isLoading value into the fragment's commentsLoading field,
 * so the fragment tracks the latest loading state it was told about.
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
        this.fragment.commentsLoading = commentsLoadingEvent.isLoading;
    }
}
