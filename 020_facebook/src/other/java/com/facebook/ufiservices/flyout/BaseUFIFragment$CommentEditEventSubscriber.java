/*
 * Forwards comment-edit requests, such as those posted from the action dialog's Edit choice, to
 * the fragment's startCommentEdit with the event's comment.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$CommentEditEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentEditEventSubscriber;

class BaseUFIFragment$CommentEditEventSubscriber extends FlyoutEvents$CommentEditEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$CommentEditEventSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentEditEvent commentEditEvent) {
        BaseUFIFragment.startCommentEdit(this.fragment, commentEditEvent.comment);
    }
}
