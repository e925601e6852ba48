/*
 * Subscriber for player state changes that keeps the seek bar's play and pause buttons in step
 * with the state. It also tracks whether playback is in high definition. When the controller's
 * resolution differs from the plugin's stored isHd flag, it posts an ENTER_HD or EXIT_HD logging
 * event at the current position, updates the flag and recolors the resolution toggle.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.engine.VideoResolution;
import com.facebook.video.player.events.LoggingEventType;
import com.facebook.video.player.events.RVPPlayerStateChangedEvent;
import com.facebook.video.player.events.RVPRequestLoggingEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;
import com.facebook.video.player.plugins.PlaybackController;

class WhiteSeekBarPlugin$PlayerStateChangedEventSubscriber extends RichVideoPlayerEventSubscriber<RVPPlayerStateChangedEvent> {
    final WhiteSeekBarPlugin plugin;

    private WhiteSeekBarPlugin$PlayerStateChangedEventSubscriber(WhiteSeekBarPlugin whiteSeekBarPlugin) {
        this.plugin = whiteSeekBarPlugin;
    }

    WhiteSeekBarPlugin$PlayerStateChangedEventSubscriber(WhiteSeekBarPlugin whiteSeekBarPlugin, byte b) {
        this(whiteSeekBarPlugin);
    }

    public final void onEvent(RVPPlayerStateChangedEvent fbEvent) {
        onPlayerStateChanged(fbEvent);
    }

    public final Class<RVPPlayerStateChangedEvent> getEventClass() {
        return RVPPlayerStateChangedEvent.class;
    }

    private void onPlayerStateChanged(RVPPlayerStateChangedEvent rVPPlayerStateChangedEvent) {
        // The buttons are updated for every state, including ERROR, before the resolution check.
        WhiteSeekBarPlugin.callUpdatePlayPauseButtons(this.plugin, rVPPlayerStateChangedEvent.state);
        // Error states skip the resolution check, so isHd and the toggle color keep their last
        // values.
        if (rVPPlayerStateChangedEvent.state != PlaybackController.State.ERROR) {
            boolean isHd = this.plugin.playbackController.getResolution() == VideoResolution.HIGH_DEFINITION;
            // Logging fires only on a change. For example, if isHd is false and the controller now
            // reports HIGH_DEFINITION, one ENTER_HD event is posted and isHd becomes true. Later
            // states at the same resolution post nothing.
            if (this.plugin.isHd != isHd) {
                this.plugin.eventBus.post(new RVPRequestLoggingEvent(isHd ? LoggingEventType.ENTER_HD : LoggingEventType.EXIT_HD, this.plugin.playbackController.getCurrentPosition()));
                this.plugin.isHd = isHd;
                this.plugin.resolutionToggle.setTextColor(this.plugin.isHd ? this.plugin.hdEnabledTextColor : this.plugin.hdDisabledTextColor);
            }
        }
    }
}
