/*
 * Retries posting a comment, passing only the comment's requestId to the fragment's
 * retryPostComment.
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
        // The comment must be non-null here, because its requestId is read directly.
        this.fragment.retryPostComment(commentRetryEvent.comment.requestId);
    }
}
