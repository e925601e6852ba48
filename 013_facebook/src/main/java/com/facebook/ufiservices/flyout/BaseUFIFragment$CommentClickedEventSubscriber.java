/*
 * On a comment click event, shows the dialog helper's menu for that comment and its view, and
 * gives it a new listener from CommentClickedEventSubscriber$1 that routes the chosen action back
 * through this fragment.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$CommentClickedEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentClickedEventSubscriber;
import com.facebook.ufiservices.ui.FbCommentView;

class BaseUFIFragment$CommentClickedEventSubscriber extends FlyoutEvents$CommentClickedEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$CommentClickedEventSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentClickedEvent commentClickedEvent) {
        // The cast needs commentView to be an FbCommentView, otherwise it throws
        // ClassCastException.
        this.fragment.commentClickDialogHelper.showMenu(commentClickedEvent.comment, (FbCommentView) commentClickedEvent.commentView, this.fragment.getContext(), new BaseUFIFragment$CommentClickedEventSubscriber$1(this));
    }
}
