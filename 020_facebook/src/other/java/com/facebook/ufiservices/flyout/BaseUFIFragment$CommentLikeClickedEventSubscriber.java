/*
 * Forwards comment-like clicks to the fragment's toggleCommentLike with the clicked comment. The
 * fragment does the like or unlike and any local update itself.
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
        BaseUFIFragment.toggleCommentLike(this.fragment, commentLikeClickedEvent.comment);
    }
}
