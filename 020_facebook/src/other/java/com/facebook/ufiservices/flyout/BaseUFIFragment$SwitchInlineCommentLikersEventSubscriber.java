/*
 * Switches the flyout to a list of the people who liked a given feedback. It builds a profile-list
 * fragment for the event's feedback ID, pushes it through the fragment navigator and closes the
 * keyboard if it is open.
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
        // A null event or a null feedback ID is ignored, and no screen is pushed.
        if (!(switchInlineCommentLikersEvent == null || switchInlineCommentLikersEvent.feedbackId == null)) {
            UFIProfileListFragment profileListFragment = new UFIProfileListFragment();
            profileListFragment.setArguments(new UFIParamsBuilder().setFeedbackId(switchInlineCommentLikersEvent.feedbackId).setParamType(ProfileListParamType.LIKERS_FOR_FEEDBACK_ID).build());
            this.fragment.fragmentNavigator.push(profileListFragment);
            // The keyboard is hidden only after the push, and only when it is reported open.
            if (this.fragment.isKeyboardOpen()) {
                this.fragment.hideKeyboard();
            }
        }
    }
}
