/*
 * Opens the comment-edit flyout for the comment carried by the event, after first hiding the soft
 * keyboard of the fragment's hosting activity. The flyout receives the fragment's context and
 * feedback along with an anchor point, and it is tagged with the native newsfeed analytics module.
 */
package com.facebook.feed.ui.permalink;

import android.graphics.Point;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.ufiservices.event.FlyoutEvents$CommentEditEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentEditEventSubscriber;
import com.facebook.ui.keyboard.KeyboardUtils;

class BasePermalinkFragment$CommentEditEventSubscriber extends FlyoutEvents$CommentEditEventSubscriber
{
    final BasePermalinkFragment fragment;

    BasePermalinkFragment$CommentEditEventSubscriber(BasePermalinkFragment basepermalinkfragment)
    {
        super();
        fragment = basepermalinkfragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentEditEvent commenteditevent)
    {
        KeyboardUtils.hideSoftKeyboard(fragment.getHostingActivity());
        // Centre of the screen
        Point point = new Point(fragment.screenUtil.getScreenWidth() / 2, fragment.screenUtil.getScreenHeight() / 2);
        // The anchor uses integer division, so a 1080x1920 screen gives (540, 960), and odd sizes
        // round down.
        fragment.flyoutLauncher.launchEditComment(fragment.getContext(), fragment.getFeedback(), commenteditevent.comment, point, AnalyticsTag.MODULE_NATIVE_NEWSFEED);
    }
}
