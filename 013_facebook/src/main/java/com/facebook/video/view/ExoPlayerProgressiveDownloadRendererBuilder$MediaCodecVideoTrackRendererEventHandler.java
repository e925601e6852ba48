package com.facebook.video.view;

import android.media.MediaCodec;
import android.view.Surface;

import com.facebook.debug.log.BLog;
import com.google.android.exoplayer.MediaCodecTrackRenderer$DecoderInitializationException;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer$EventListener;

/**
 * Listens to the progressive video renderer; only size changes are acted on, and the other events
 * are ignored.
 */
class ExoPlayerProgressiveDownloadRendererBuilder$MediaCodecVideoTrackRendererEventHandler implements MediaCodecVideoTrackRenderer$EventListener {
    final ExoPlayerProgressiveDownloadRendererBuilder builder;

    ExoPlayerProgressiveDownloadRendererBuilder$MediaCodecVideoTrackRendererEventHandler(ExoPlayerProgressiveDownloadRendererBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void a(int width, int height) {
        // Without a texture view the size is not stored, so later surface resizes keep using the
        // previous size.
        if(this.builder.implementation.getTextureView() != null) {
            BLog.debug("VIDEOVIEW", "Video size changed: %d, %d", width, height);
            this.builder.implementation.setVideoWidth(width);
            this.builder.implementation.setVideoHeight(height);
            builder.implementation.scaleToView(width, height);
        }
    }

    @Override
    public void a(int count, long elapsed) {
    }

    @Override
    public void a(Surface surface) {
    }

    @Override
    public void a(MediaCodecTrackRenderer$DecoderInitializationException e) {
    }

    @Override
    public void a(MediaCodec.CryptoException e) {
    }
}
