package com.facebook.video.view;

import com.facebook.debug.log.BLog;
import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;

/**
 * Finishes a pause. Only the no-argument event can complete it, and only while player.getPlayWhenReady() is
 * false. Errors are only logged, and the callback is not called for them.
 */
class ExoPlayerImplementation$PauseCallbackExoPlayerEventHandler implements ExoPlayer.Listener {
    private VideoCore$Implementation$FinishedCallback callback;
    final ExoPlayerImplementation implementation;

    public ExoPlayerImplementation$PauseCallbackExoPlayerEventHandler(ExoPlayerImplementation implementation, VideoCore$Implementation$FinishedCallback callback) {
        this.implementation = implementation;
        this.callback = callback;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        BLog.debug("VIDEOVIEW", "Error during pause", error);
    }

    @Override
    public void onPlayWhenReadyCommitted() {
        if (!this.implementation.player.getPlayWhenReady()) {
            BLog.debug("VIDEOVIEW", "Player paused");
            this.callback.onFinished();
        }
    }
}
