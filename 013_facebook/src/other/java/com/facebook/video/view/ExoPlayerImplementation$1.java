/*
 * Receives the outcome of a stream renderer builder for ExoPlayerImplementation during prepare. A
 * builder error is logged and reported as a failed source through the prepare callback. Built
 * renderers are stored on the implementation and handed to its player. This class never reports
 * success to the callback itself.
 */
package com.facebook.video.view;

import com.facebook.debug.log.BLog;
import com.facebook.video.api.VideoCore$Implementation$FinishedCallback;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;

class ExoPlayerImplementation$1 implements ExoPlayerStreamRendererBuilder$BuilderCallback {
    final VideoCore$Implementation$FinishedCallback callback;
    final ExoPlayerImplementation implementation;

    ExoPlayerImplementation$1(ExoPlayerImplementation implementation, VideoCore$Implementation$FinishedCallback callback) {
        this.implementation = implementation;
        this.callback = callback;
    }

    @Override
    public void onError(Exception ex) {
        BLog.error("VIDEOVIEW", "Builder builder threw exception: ", ex);
        this.callback.onSourceFailed(ex);
    }

    @Override
    public void onRenderersBuilt(MediaCodecVideoTrackRenderer videoRenderer, MediaCodecAudioTrackRenderer audioRenderer) {
        // The player is null if the source was unprepared while the renderers were still being
        // built, as can happen during an asynchronous DASH fetch; the new renderers are then
        // discarded.
        if (this.implementation.player == null) {
            return;
        }
        // The renderers are stored before being handed to the player because later surface, volume
        // and surface-destroyed calls address these fields.
        this.implementation.videoRenderer = videoRenderer;
        this.implementation.audioRenderer = audioRenderer;
        this.implementation.player.a(implementation.videoRenderer, this.implementation.audioRenderer);
    }
}
