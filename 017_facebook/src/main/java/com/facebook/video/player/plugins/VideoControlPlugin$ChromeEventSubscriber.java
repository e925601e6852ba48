/*
 * When the player chrome is toggled, shows or hides the one control button that fits the playback
 * state. It uses the event's animation type.
 */
package com.facebook.video.player.plugins;

import android.widget.ImageButton;

import com.facebook.content.event.FbEvent;
import com.facebook.video.player.events.RVPChromeEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class VideoControlPlugin$ChromeEventSubscriber extends RichVideoPlayerEventSubscriber<RVPChromeEvent> {
    final VideoControlPlugin plugin;

    VideoControlPlugin$ChromeEventSubscriber(VideoControlPlugin videoControlPlugin) {
        this.plugin = videoControlPlugin;
    }

    public final Class<RVPChromeEvent> getEventClass() {
        return RVPChromeEvent.class;
    }

    public final void onEvent(RVPChromeEvent fbEvent) {
        RVPChromeEvent rVPChromeEvent = fbEvent;
        // Recorded first, even while buffering, so that later updateButtons calls know whether to
        // touch the buttons.
        this.plugin.controlsVisible = rVPChromeEvent.visible;
        // While buffering, neither button is animated.
        if (!this.plugin.playbackController.isBuffering()) {
            ImageButton imageButton;
            // Only the matching button is animated, for example pause while playing. The other
            // button keeps its current visibility.
            if (this.plugin.playbackController.isPlaying()) {
                imageButton = this.plugin.pauseButton;
            } else {
                imageButton = this.plugin.playButton;
            }
            if (rVPChromeEvent.visible) {
                this.plugin.animationHelper.showView(imageButton, rVPChromeEvent.animationType);
            } else {
                this.plugin.animationHelper.hideView(imageButton, rVPChromeEvent.animationType, 8);
            }
        }
    }
}
