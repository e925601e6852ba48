/*
 * Reacts to video size changes reported by the video track renderer that
 * ExoPlayerProgressiveDownloadRendererBuilder creates. When the owning player implementation
 * currently holds a texture view, it records the new width and height on that implementation and
 * rescales the view to the video's proportions.
 */
package com.facebook.video.view;

import com.facebook.debug.log.BLog;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;

class ExoPlayerProgressiveDownloadRendererBuilder$MediaCodecVideoTrackRendererEventHandler implements MediaCodecVideoTrackRenderer.EventListener {
    final ExoPlayerProgressiveDownloadRendererBuilder builder;

    ExoPlayerProgressiveDownloadRendererBuilder$MediaCodecVideoTrackRendererEventHandler(ExoPlayerProgressiveDownloadRendererBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Nothing happens without a texture view, because scaleToView reads the view's own width
        // and height.
        if(this.builder.implementation.getTextureView() != null) {
            BLog.debug("VIDEOVIEW", "Video size changed: %d, %d", width, height);
            this.builder.implementation.setWidth(width);
            this.builder.implementation.setHeight(height);
            builder.implementation.scaleToView(width, height);
        }
    }
}
