/*
 * Receives play, pause, stop and seek actions from the video controls. Pause and stop log with the
 * current position and then act on the player, seek only logs, and play records its trigger and
 * posts an event.
 */
package com.facebook.video.player;

import com.facebook.video.analytics.VideoAnalytics$EventTriggerType;
import com.facebook.video.engine.VideoControlListener;

class FullScreenVideoPlayer$20 implements VideoControlListener {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$20(FullScreenVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onPlayRequested(VideoAnalytics$EventTriggerType eventTriggerType) {
        this.player.lastTriggerType = eventTriggerType;
        // Without an event bus, the play request is never posted, so the request handler neither
        // sees nor logs it; lastTriggerType is still recorded.
        if (this.player.eventBus != null) {
            this.player.eventBus.post(new FullScreenVideoPlayer$PlayRequestedEvent(this.player.videoPlayerView.getVideoViewCurrentPosition()));
        }
    }

    @Override
    public void onPause(VideoAnalytics$EventTriggerType triggerType) {
        this.player.controlsHider.cancel();
        this.player.videoLogger.logPaused(triggerType, this.player.videoPlayerView.getVideoViewCurrentPosition());
        this.player.pauseVideo(triggerType);
    }

    @Override
    public void onStop(VideoAnalytics$EventTriggerType triggerType) {
        this.player.videoLogger.logStopped(triggerType, this.player.videoPlayerView.getVideoViewCurrentPosition(), this.player.videoDurationMs);
        this.player.stopVideo(triggerType);
    }

    @Override
    public void onSeek(int percentage) {
        this.player.videoLogger.logSeek(percentage, this.player.videoPlayerView.getVideoViewCurrentPosition());
    }
}
