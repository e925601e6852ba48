package com.facebook.video.view;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;

/** Hears of the renderers an {@link ExoPlayerStreamRendererBuilder} made, or why it made none. */
public interface ExoPlayerStreamRendererBuilder$BuilderCallback {

  void onRenderersBuilt(
      MediaCodecVideoTrackRenderer videoRenderer, MediaCodecAudioTrackRenderer audioRenderer);

  void onError(Exception e);
}
