/*
 * Translates player state changes during playback into the playing callback's buffering,
 * completion and error events. One boolean records whether a buffering start is outstanding, so
 * each start is paired with one end and repeated states of the same kind report nothing.
 * ExoPlayerImplementation installs this handler as the current event listener in start. Its
 * playerListener forwards every event here until another operation replaces the handler.
 */
package com.facebook.video.view;

import com.facebook.debug.log.BLog;
import com.facebook.video.api.VideoCore$Implementation$PlayingCallback;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;

/**
 * Reports buffering and completion during playback. start() creates it with buffering set, so the
 * first state 3 reports no start and the first state 4 reports onBufferingEnd.
 */
class ExoPlayerImplementation$PlayingCallbackExoPlayerEventHandler implements ExoPlayer.Listener {
    // True while a buffering start has been reported and not yet ended.
    private boolean buffering;
    private VideoCore$Implementation$PlayingCallback callback;
    final ExoPlayerImplementation implementation;

    public ExoPlayerImplementation$PlayingCallbackExoPlayerEventHandler(ExoPlayerImplementation implementation, VideoCore$Implementation$PlayingCallback callback, boolean buffering) {
        this.implementation = implementation;
        this.callback = callback;
        this.buffering = buffering;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Example, starting with buffering false: states 3, 3, 4 report one start and one end, and
        // the second 3 is ignored.
        if (playbackState == 3 && !this.buffering) {
            BLog.debug("VIDEOVIEW", "Buffering starts");
            this.buffering = true;
            this.callback.onBufferingStart();
        } else if (playbackState == 4 && this.buffering) {
            BLog.debug("VIDEOVIEW", "Buffering ends");
            this.buffering = false;
            this.callback.onBufferingEnd();
        } else if (playbackState == 5) {
            BLog.debug("VIDEOVIEW", "Playback complete");
            this.callback.onComplete();
            this.callback.onFinished();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The forwarding listener has already released the player before this runs.
        BLog.debug("VIDEOVIEW", "Error during playback", error);
        this.callback.onError(error);
    }

    @Override
    public void onPlayWhenReadyCommitted() {
        // This only logs; no callback reports the start of playback.
        if (this.implementation.player.getPlayWhenReady() && this.implementation.player.getPlaybackState() == 4) {
            BLog.debug("VIDEOVIEW", "Video is now playing");
        }
    }
}
