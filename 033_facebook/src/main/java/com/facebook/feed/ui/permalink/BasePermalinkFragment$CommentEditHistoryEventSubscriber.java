/*
 * Opens the edit-history flyout for the comment and feedback carried by the event. It then removes
 * focus from the fragment's comment input and hides the soft keyboard.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.ui.keyboard.KeyboardUtils;

class BasePermalinkFragment$CommentEditHistoryEventSubscriber extends UfiEvents.CommentEditHistoryEventSubscriber
{
    final BasePermalinkFragment fragment;

    BasePermalinkFragment$CommentEditHistoryEventSubscriber(BasePermalinkFragment basepermalinkfragment)
    {
        super();
        fragment = basepermalinkfragment;
    }

    @Override
    public void onEvent(UfiEvents.CommentEditHistoryEvent commentedithistoryevent)
    {
        fragment.flyoutLauncher.launchEditHistory(fragment.getContext(), commentedithistoryevent.comment, commentedithistoryevent.feedback, AnalyticsTag.MODULE_NATIVE_NEWSFEED);
        // Focus is cleared and the keyboard hidden only after the launch call returns, in that
        // order.
        fragment.commentInput.clearFocus();
        KeyboardUtils.hideSoftKeyboard(fragment.getHostingActivity());
    }
}
