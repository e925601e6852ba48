/*
 * Finishes preparation once the player reports state 4. It applies the stored mute setting to the
 * audio renderer, then reports a VideoMetadata built from the player's duration and the size and
 * mime types the implementation has recorded. Errors go to the prepare callback after the
 * forwarding listener has released the player.
 */
package com.facebook.video.view;

import com.facebook.debug.log.BLog;
import com.facebook.video.api.VideoCore$Implementation$PrepareCallback;
import com.facebook.video.api.VideoMetadata;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;

class ExoPlayerImplementation$PrepareCallbackExoPlayerEventHandler implements ExoPlayer.Listener {
    private VideoCore$Implementation$PrepareCallback callback;
    final ExoPlayerImplementation implementation;

    public ExoPlayerImplementation$PrepareCallbackExoPlayerEventHandler(ExoPlayerImplementation implementation, VideoCore$Implementation$PrepareCallback callback) {
        this.implementation = implementation;
        this.callback = callback;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Fires on every state-4 event while this handler is current, so onPrepared can repeat
        // until start or pause installs another handler.
        if (playbackState == 4) {
            BLog.debug("VIDEOVIEW", "ExoPlayer prepared: %s, %s", this.implementation.videoMimeType, this.implementation.audioMimeType);
            this.implementation.updateVolume();
            // The duration is narrowed from long to int. width and height are whatever setWidth
            // and setHeight stored, or 0 if they were never called.
            this.callback.onPrepared(new VideoMetadata((int) this.implementation.player.getDuration(), this.implementation.width, this.implementation.height, this.implementation.videoMimeType, this.implementation.audioMimeType));
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        BLog.debug("VIDEOVIEW", "Error during preparation", error);
        this.callback.onError(error);
    }

    @Override
    public void onPlayWhenReadyCommitted() {
    }
}
