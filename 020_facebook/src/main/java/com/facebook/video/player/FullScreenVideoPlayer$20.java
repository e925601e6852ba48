/*
 * Passes user control actions to the player. It stores the trigger type, logs each pause, play and
 * seek with the current playback position, then forwards the action.
 */
package com.facebook.video.player;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.VideoControlListener;

class FullScreenVideoPlayer$20 implements VideoControlListener {
    final FullScreenVideoPlayer player;

    FullScreenVideoPlayer$20(FullScreenVideoPlayer fullScreenVideoPlayer) {
        this.player = fullScreenVideoPlayer;
    }

    @Override
    public void setEventTriggerType(VideoAnalytics.EventTriggerType eventTriggerType) {
        this.player.eventTriggerType = eventTriggerType;
    }

    @Override
    public void onPause(VideoAnalytics.EventTriggerType eventTriggerType) {
        // The tracker and the log are updated before pause runs, so they record the position at
        // the moment of the request.
        this.player.playbackPauseTracker.onPaused();
        this.player.videoLogger.logPaused(eventTriggerType, this.player.videoView.getVideoViewCurrentPosition());
        this.player.pause(eventTriggerType);
    }

    @Override
    public void onPlay(VideoAnalytics.EventTriggerType eventTriggerType) {
        // A pending play request is logged by the event handler instead.
        if (!this.player.newApiEventHandler.isPlayRequested()) {
            this.player.videoLogger.logUnpaused(eventTriggerType, this.player.videoView.getVideoViewCurrentPosition());
        }
        this.player.play(eventTriggerType);
    }

    @Override
    public void onSeek(int i) {
        // The log gets both the seek target i and the position before the seek, because seekTo
        // runs only afterwards.
        this.player.videoLogger.logSeek(i, this.player.videoView.getVideoViewCurrentPosition());
        this.player.seekTo(i);
    }
}
