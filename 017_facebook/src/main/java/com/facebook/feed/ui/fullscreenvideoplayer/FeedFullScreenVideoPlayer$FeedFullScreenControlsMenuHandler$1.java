/*
 * Handles clicks on the full-screen video player's popover menu. Item id 1 formats a
 * negative-feedback link with the handler's video id, DONT_LIKE and the full-screen location. If
 * that link maps to an Intent, playback is ended and the activity is launched.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import android.content.Intent;
import android.view.MenuItem;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.video.analytics.VideoAnalytics;

class FeedFullScreenVideoPlayer$FeedFullScreenControlsMenuHandler$1 implements PopoverMenuWindow.OnMenuItemClickListener {
    /**
     * The enclosing menu handler; it supplies the video id and, through its player, the context,
     * URI mapper and activity launcher.
     */
    final FeedFullScreenVideoPlayer$FeedFullScreenControlsMenuHandler handler;

    FeedFullScreenVideoPlayer$FeedFullScreenControlsMenuHandler$1(FeedFullScreenVideoPlayer$FeedFullScreenControlsMenuHandler handler) {
        this.handler = handler;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled = true;
        // Only id 1 is acted on; every other item returns false.
        if (menuItem.getItemId() == 1) {
            String uri = StringLocaleUtil.format(FBLinks.NEGATIVE_FEEDBACK_ACTION, this.handler.videoId, GraphQLNegativeFeedbackActionType.DONT_LIKE, NegativeFeedbackExperienceLocation.FULLSCREEN_VIDEO_PLAYER.stringValueOf());
            Intent intent = this.handler.player.uriIntentMapper.getIntentForUri(this.handler.player.getContext(), uri);
            // A null Intent means the URI had no mapping; playback then continues, yet the click
            // still returns true.
            if (intent != null) {
                // Playback is finished, with BY_DIALOG as the trigger, before the new activity
                // starts.
                this.handler.player.onPlaybackFinished(VideoAnalytics.EventTriggerType.BY_DIALOG);
                this.handler.player.secureContextHelper.startActivity(intent, this.handler.player.getContext());
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
