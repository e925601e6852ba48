/*
 * Dismiss listener for the overflow menu. It resumes playback by posting a BY_DIALOG play request,
 * but only when the video was playing at the moment the menu was opened.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.plugins;

import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.player.events.RVPRequestPlayingEvent;

class WhiteSeekBarPlugin$2 implements PopoverWindow.OnDismissListener {
    /**
     * Captured when the menu is shown, so a video that the menu paused still counts as playing
     * here.
     */
    final boolean wasPlaying;
    final WhiteSeekBarPlugin plugin;

    WhiteSeekBarPlugin$2(WhiteSeekBarPlugin whiteSeekBarPlugin, boolean wasPlaying) {
        this.plugin = whiteSeekBarPlugin;
        this.wasPlaying = wasPlaying;
    }

    public final boolean onDismiss(PopoverWindow popoverWindow) {
        if (this.wasPlaying) {
            this.plugin.eventBus.post(new RVPRequestPlayingEvent(VideoAnalytics.EventTriggerType.BY_DIALOG));
        }
        // Returns true on every dismiss, whether or not a play request was posted.
        return true;
    }
}
