/*
 * Menu item listener for the seek bar's overflow popover. A click on item 1 builds a
 * negative-feedback link from the plugin's videoId, a DONT_LIKE action and the fullscreen player
 * location. It resolves the link to an intent with the plugin's URI mapper and starts it through
 * the plugin's context helper.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.plugins;

import android.content.Intent;
import android.view.MenuItem;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;

class WhiteSeekBarPlugin$OverflowMenuClickListener implements PopoverMenuWindow.OnMenuItemClickListener {
    final WhiteSeekBarPlugin plugin;

    private WhiteSeekBarPlugin$OverflowMenuClickListener(WhiteSeekBarPlugin whiteSeekBarPlugin) {
        this.plugin = whiteSeekBarPlugin;
    }

    /**
     * The byte parameter is ignored. This constructor lets other classes in the package create the
     * listener while the one-argument form stays private.
     */
    WhiteSeekBarPlugin$OverflowMenuClickListener(WhiteSeekBarPlugin whiteSeekBarPlugin, byte b) {
        this(whiteSeekBarPlugin);
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Any item other than id 1 returns false and is left unhandled.
        if (menuItem.getItemId() != 1) {
            return false;
        }
        String uri = StringLocaleUtil.format(FBLinks.NEGATIVE_FEEDBACK_ACTION, this.plugin.videoId, GraphQLNegativeFeedbackActionType.DONT_LIKE, NegativeFeedbackExperienceLocation.FULLSCREEN_VIDEO_PLAYER.stringValueOf());
        Intent intent = this.plugin.uriIntentMapper.getIntentForUri(this.plugin.getContext(), uri);
        // An unmapped link still returns true, so the click is consumed without opening anything.
        if (intent == null) {
            return true;
        }
        this.plugin.secureContextHelper.startFacebookActivity(intent, this.plugin.getContext());
        return true;
    }
}
