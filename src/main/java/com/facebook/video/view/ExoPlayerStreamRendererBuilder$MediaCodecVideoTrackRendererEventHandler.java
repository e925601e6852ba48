package com.facebook.video.view;

import com.facebook.debug.log.BLog;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;

/**
 * Listens to a stream's video renderer: a new video size is stored on the implementation and the
 * texture view is scaled to it, while a texture view is attached.
 */
class ExoPlayerStreamRendererBuilder$MediaCodecVideoTrackRendererEventHandler
    implements MediaCodecVideoTrackRenderer.EventListener {
  final ExoPlayerDashStreamRendererBuilder builder;

  ExoPlayerStreamRendererBuilder$MediaCodecVideoTrackRendererEventHandler(
      ExoPlayerDashStreamRendererBuilder builder) {
    this.builder = builder;
  }

  @Override
  public void onVideoSizeChanged(int width, int height) {
    if (builder.implementation.getTextureView() != null) {
      BLog.debug("VIDEOVIEW", "Video size changed: %d, %d", width, height);
      builder.implementation.setWidth(width);
      builder.implementation.setHeight(height);
      builder.implementation.scaleToView(width, height);
    }
  }
}
