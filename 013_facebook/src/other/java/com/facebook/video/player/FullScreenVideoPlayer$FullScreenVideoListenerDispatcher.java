/*
 * Sends full-screen enter and exit notifications to every listener in its set, then to the
 * player's legacy listener if one exists. dispatchPosition sends the enter event with a position,
 * and dispatchExitResult sends the exit event with its result.
 */
package com.facebook.video.player;

import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;
import com.facebook.video.engine.ExitFullScreenResult;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

final class FullScreenVideoPlayer$FullScreenVideoListenerDispatcher {
    final FullScreenVideoPlayer player;
    private final Set<FullScreenVideoPlayer$FullScreenListener> listeners;

    FullScreenVideoPlayer$FullScreenVideoListenerDispatcher(FullScreenVideoPlayer player) {
        this.player = player;
        // A copy-on-write set iterates over a snapshot, so listeners can be added or removed
        // during dispatch without a ConcurrentModificationException; a listener added twice is
        // kept once.
        this.listeners = new CopyOnWriteArraySet<>();
    }

    public void dispatchExitResult(VideoAnalytics$EventTriggerType eventTrigger, ExitFullScreenResult result) {
        for (FullScreenVideoPlayer$FullScreenListener listener : this.listeners) {
            listener.onExitFullScreen(eventTrigger, result);
        }
        if (this.player.legacyListener != null) {
            this.player.legacyListener.onExitFullScreen(eventTrigger, result);
        }
    }

    public void dispatchPosition(VideoAnalytics$EventTriggerType eventTrigger, int position) {
        for (FullScreenVideoPlayer$FullScreenListener listener : this.listeners) {
            listener.onEnterFullScreen(eventTrigger, position);
        }
        if (this.player.legacyListener != null) {
            this.player.legacyListener.onEnterFullScreen(eventTrigger, position);
        }
    }
}
