/*
 * Keeps the screen on while the player is attempting to play or playing, and releases it in any
 * other state, by toggling the video view.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.player.events.RVPPlayerStateChangedEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class VideoPlugin$PlayerStateChangedEventSubscriber extends RichVideoPlayerEventSubscriber<RVPPlayerStateChangedEvent> {
    final VideoPlugin plugin;
    /**
     * The last decision, starting false. It means setKeepScreenOn is called only when the decision
     * flips.
     */
    private boolean keepScreenOn = false;

    VideoPlugin$PlayerStateChangedEventSubscriber(VideoPlugin videoPlugin) {
        this.plugin = videoPlugin;
    }

    public final Class<RVPPlayerStateChangedEvent> getEventClass() {
        return RVPPlayerStateChangedEvent.class;
    }

    public final void onEvent(RVPPlayerStateChangedEvent fbEvent) {
        boolean shouldKeepScreenOn;
        RVPPlayerStateChangedEvent rVPPlayerStateChangedEvent = fbEvent;
        if (rVPPlayerStateChangedEvent.state == PlaybackController.State.ATTEMPT_TO_PLAY || rVPPlayerStateChangedEvent.state == PlaybackController.State.PLAYING) {
            shouldKeepScreenOn = true;
        } else {
            shouldKeepScreenOn = false;
        }
        // With no video view, the call is skipped but the decision is still stored. A view
        // attached later gets no call until the state flips.
        if (!(this.plugin.videoView == null || shouldKeepScreenOn == this.keepScreenOn)) {
            this.plugin.videoView.setKeepScreenOn(shouldKeepScreenOn);
        }
        this.keepScreenOn = shouldKeepScreenOn;
    }
}
