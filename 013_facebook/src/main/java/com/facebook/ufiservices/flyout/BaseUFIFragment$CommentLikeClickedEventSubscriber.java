/*
 * Passes the comment from each comment-like click event to the fragment's likeComment, with no
 * checks of its own.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$CommentLikeClickedEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentLikeClickedEventSubscriber;

class BaseUFIFragment$CommentLikeClickedEventSubscriber extends FlyoutEvents$CommentLikeClickedEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$CommentLikeClickedEventSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentLikeClickedEvent commentLikeClickedEvent) {
        // Null handling of the comment is left to likeComment.
        this.fragment.likeComment(commentLikeClickedEvent.comment);
    }
}
