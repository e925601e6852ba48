/*
 * Forwards comment-retry events to the fragment's retryComment, passing along the comment the
 * event carries.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$CommentRetryEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentRetryEventSubscriber;

class BaseUFIFragment$CommentRetrySubscriber extends FlyoutEvents$CommentRetryEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$CommentRetrySubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentRetryEvent commentRetryEvent) {
        BaseUFIFragment.retryComment(this.fragment, commentRetryEvent.comment);
    }
}
