/*
 * Mirrors touch state onto a comment view. The target is highlighted while a press is down and
 * unhighlighted when the press ends.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$CommentTouchedEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentTouchedEventSubscriber;

class BaseUFIFragment$CommentTouchedEventSubscriber extends FlyoutEvents$CommentTouchedEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$CommentTouchedEventSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentTouchedEvent commentTouchedEvent) {
        // 0 = ACTION_DOWN, 1 = ACTION_UP, 3 = ACTION_CANCEL
        switch (commentTouchedEvent.motionEvent.getAction()) {
            case 0:
                this.fragment.commentActionHelper.setHighlighted(commentTouchedEvent.target, true);
                return;
            case 1:
            // A cancel also clears the highlight, so a gesture that the system cancels, for
            // example one taken over by a scrolling parent, does not leave the row highlighted.
            case 3:
                this.fragment.commentActionHelper.setHighlighted(commentTouchedEvent.target, false);
                return;
            // Other actions, such as moves, keep the current highlight.
            default:
                return;
        }
    }
}
