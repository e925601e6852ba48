/*
 * Passes every constructor argument but the last unchanged to ExoPlayer's MediaCodec video
 * renderer, and keeps the last, the playing implementation, in a final field.
 */
package com.facebook.video.view;

import android.os.Handler;

import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.SampleSource;

/** The video renderer of a stream, tied to the implementation that plays it. */
class ExoPlayerStreamRendererBuilder$FBMediaCodecVideoTrackRenderer
    extends MediaCodecVideoTrackRenderer {
  /**
   * Set once at construction, so code holding the renderer can reach the implementation that plays
   * it.
   */
  final ExoPlayerImplementation implementation;

  ExoPlayerStreamRendererBuilder$FBMediaCodecVideoTrackRenderer(
      SampleSource source,
      int videoScalingMode,
      long allowedJoiningTimeMs,
      Handler eventHandler,
      MediaCodecVideoTrackRenderer.EventListener eventListener,
      int maxDroppedFrameCountToNotify,
      ExoPlayerImplementation implementation) {
    // Size changes and other renderer events go to eventListener through eventHandler.
    super(
        source,
        videoScalingMode,
        allowedJoiningTimeMs,
        eventHandler,
        eventListener,
        maxDroppedFrameCountToNotify);
    this.implementation = implementation;
  }
}
