/*
 * Opens the comment editor for the comment in each edit event, such as those posted by the menu's
 * edit action.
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
        // The event's comment is passed as is, with no null check.
        this.fragment.openEditComment(commentEditEvent.comment);
    }
}
