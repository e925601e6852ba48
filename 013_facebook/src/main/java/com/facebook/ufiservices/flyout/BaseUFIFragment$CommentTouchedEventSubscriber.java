/*
 * Turns touch events on a comment into its pressed look through the dialog helper: down sets it
 * pressed, while up and cancel clear it.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$CommentTouchedEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentTouchedEventSubscriber;
import com.facebook.ufiservices.ui.FbCommentView;

class BaseUFIFragment$CommentTouchedEventSubscriber extends FlyoutEvents$CommentTouchedEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$CommentTouchedEventSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentTouchedEvent commentTouchedEvent) {
        // 0 = ACTION_DOWN, 1 = ACTION_UP, 3 = ACTION_CANCEL
        switch (commentTouchedEvent.motionEvent.getAction()) {
            // The pressed state is set on down, so the row shows feedback before the click
            // happens.
            case 0:
                this.fragment.commentClickDialogHelper.updatePressedState((FbCommentView) commentTouchedEvent.commentView, true);
                return;
            case 1:
            // Cancel is grouped with up so that a touch taken over by a scroll does not leave the
            // row pressed.
            case 3:
                this.fragment.commentClickDialogHelper.updatePressedState((FbCommentView) commentTouchedEvent.commentView, false);
                return;
            // Moves and any other action value leave the pressed state unchanged.
            default:
                return;
        }
    }
}
