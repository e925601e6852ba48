/*
 * Shows the likers of a comment inside the flyout by replacing the container's content with a
 * profile list fragment built from the event's feedback.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ipc.feed.ProfileListParamType;
import com.facebook.ufiservices.event.FlyoutEvents$SwitchInlineCommentLikersEvent;
import com.facebook.ufiservices.event.FlyoutEvents$SwitchInlineCommentLikersEventSubscriber;

class BaseUFIFragment$SwitchInlineCommentLikersEventSubscriber extends FlyoutEvents$SwitchInlineCommentLikersEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$SwitchInlineCommentLikersEventSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$SwitchInlineCommentLikersEvent switchInlineCommentLikersEvent) {
        // A null event or null feedback does nothing, so the current content stays.
        if (switchInlineCommentLikersEvent != null && switchInlineCommentLikersEvent.feedback != null) {
            UFIProfileListFragment uFIProfileListFragment = new UFIProfileListFragment();
            // The arguments say to list likers for the feedback's id, using
            // LIKERS_FOR_FEEDBACK_ID.
            uFIProfileListFragment.setArguments(new UFIParamsBuilder().setFeedback(switchInlineCommentLikersEvent.feedback).setParamType(ProfileListParamType.LIKERS_FOR_FEEDBACK_ID).build());
            // The new fragment replaces the container's content rather than opening a separate
            // screen.
            this.fragment.containerFragment.setContentFragment(uFIProfileListFragment);
        }
    }
}
