/*
 * Listens to the player while a source is being prepared and completes the prepare callback. On
 * state 4 it attaches the video surface and reports the source finished. On a playback error it
 * logs the error and reports the source failed. Other states and the no-argument a() notification
 * are ignored.
 */
package com.facebook.video.view;

import com.facebook.debug.log.BLog;
import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer$Listener;

class ExoPlayerImplementation$PrepareCallbackExoPlayerEventHandler implements ExoPlayer$Listener {
    private VideoCore$Implementation$FinishedCallback callback;
    final ExoPlayerImplementation implementation;

    public ExoPlayerImplementation$PrepareCallbackExoPlayerEventHandler(ExoPlayerImplementation implementation, VideoCore$Implementation$FinishedCallback callback) {
        this.implementation = implementation;
        this.callback = callback;
    }

    @Override
    public void a(boolean playWhenReady, int state) {
        // The surface is attached before onSourceFinished, so the view and the volume are already
        // set when the caller learns the source is prepared.
        if(state == 4) {
            this.implementation.attachSurface();
            BLog.debug("VIDEOVIEW", "ExoPlayer prepared");
            this.callback.onSourceFinished();
        }

    }

    @Override
    public void a() {
    }

    @Override
    public void a(ExoPlaybackException e) {
        BLog.error("VIDEOVIEW", "Error during preparation", e);
        this.callback.onSourceFailed(e);
    }
}
