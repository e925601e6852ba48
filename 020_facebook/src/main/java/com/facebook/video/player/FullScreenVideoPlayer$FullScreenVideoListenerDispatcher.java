/*
 * Sends enter and exit full-screen events to a set of registered listeners and then to the
 * player's fullScreenListener field, if that field is set. The registered listeners are notified
 * before the field in both methods.
 */
package com.facebook.video.player;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.ExitFullScreenResult;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

final class FullScreenVideoPlayer$FullScreenVideoListenerDispatcher {
    final FullScreenVideoPlayer player;
    private final Set<FullScreenVideoPlayer$FullScreenListener> listeners;

    FullScreenVideoPlayer$FullScreenVideoListenerDispatcher(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
        // The copy-on-write set holds each listener once and iterates over a snapshot, so a change
        // made during dispatch does not affect the loop in progress.
        this.listeners = new CopyOnWriteArraySet<>();
    }

    public void dispatchEvent(VideoAnalytics.EventTriggerType triggerType, int currentPosition) {
        for (FullScreenVideoPlayer$FullScreenListener listener : this.listeners) {
            listener.onEnterFullScreen(triggerType, currentPosition);
        }
        // The field is read at each dispatch, so a replacement takes effect from the next event
        // on.
        if (this.player.fullScreenListener != null) {
            this.player.fullScreenListener.onEnterFullScreen(triggerType, currentPosition);
        }
    }

    public void dispatchExit(VideoAnalytics.EventTriggerType triggerType, ExitFullScreenResult result) {
        for (FullScreenVideoPlayer$FullScreenListener listener : this.listeners) {
            listener.onExitFullScreen(triggerType, result);
        }
        if (this.player.fullScreenListener != null) {
            this.player.fullScreenListener.onExitFullScreen(triggerType, result);
        }
    }
}
