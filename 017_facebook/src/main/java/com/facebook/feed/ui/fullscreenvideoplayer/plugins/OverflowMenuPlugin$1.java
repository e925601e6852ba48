/*
 * Handles clicks in the overflow popover menu and acts only on the item with id 1. For that item
 * it builds a negative-feedback link from the plugin's current videoId, a DONT_LIKE action and the
 * fullscreen player location. It maps the link to an intent and starts that activity.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.plugins;

import android.content.Intent;
import android.view.MenuItem;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;

class OverflowMenuPlugin$1 implements PopoverMenuWindow.OnMenuItemClickListener {
    final OverflowMenuPlugin plugin;

    OverflowMenuPlugin$1(OverflowMenuPlugin overflowMenuPlugin) {
        this.plugin = overflowMenuPlugin;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Returning false leaves items with other ids unhandled by this listener.
        if (menuItem.getItemId() != 1) {
            return false;
        }
        String uri = StringLocaleUtil.format(FBLinks.NEGATIVE_FEEDBACK_ACTION, this.plugin.videoId, GraphQLNegativeFeedbackActionType.DONT_LIKE, NegativeFeedbackExperienceLocation.FULLSCREEN_VIDEO_PLAYER.stringValueOf());
        Intent intent = this.plugin.uriIntentMapper.getIntentForUri(this.plugin.getContext(), uri);
        // If no intent maps to the link, the click is still reported as handled and nothing is
        // started.
        if (intent == null) {
            return true;
        }
        this.plugin.secureContextHelper.startFacebookActivity(intent, this.plugin.getContext());
        return true;
    }
}
