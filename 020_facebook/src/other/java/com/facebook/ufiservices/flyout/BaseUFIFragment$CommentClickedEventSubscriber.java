/*
 * Reacts to a tap on a comment. It first reports the click to the fragment with the comment's ID
 * and the event source. It then opens the action dialog, whose choices are routed through
 * BaseUFIFragment$CommentClickedEventSubscriber$1.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$CommentClickedEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentClickedEventSubscriber;

class BaseUFIFragment$CommentClickedEventSubscriber extends FlyoutEvents$CommentClickedEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$CommentClickedEventSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentClickedEvent commentClickedEvent) {
        BaseUFIFragment.onCommentClicked(this.fragment, commentClickedEvent.comment.getId(), commentClickedEvent.source);
        // A new listener is created on each click, and it reaches the fragment through this
        // subscriber.
        this.fragment.commentActionHelper.showActionDialog(commentClickedEvent.comment, commentClickedEvent.source, this.fragment.getContext(), new BaseUFIFragment$CommentClickedEventSubscriber$1(this));
    }
}
