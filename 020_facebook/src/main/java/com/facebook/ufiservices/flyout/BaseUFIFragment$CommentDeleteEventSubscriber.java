/*
 * Forwards comment-delete events to the owning fragment. The dialog listener in
 * BaseUFIFragment$CommentClickedEventSubscriber$1 posts these events when Delete is chosen.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$CommentDeleteEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentDeleteEventSubscriber;

class BaseUFIFragment$CommentDeleteEventSubscriber extends FlyoutEvents$CommentDeleteEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$CommentDeleteEventSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentDeleteEvent commentDeleteEvent) {
        // Only the comment is passed on; the event carries nothing else that this subscriber
        // reads.
        BaseUFIFragment.access$2900(this.fragment, commentDeleteEvent.comment);
    }
}
