package com.facebook.video.view;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.SampleSource;

/** The audio renderer of a stream, tied to the implementation that plays it. */
class ExoPlayerStreamRendererBuilder$FBMediaCodecAudioTrackRenderer
    extends MediaCodecAudioTrackRenderer {
  final ExoPlayerImplementation implementation;

  ExoPlayerStreamRendererBuilder$FBMediaCodecAudioTrackRenderer(
      SampleSource source, ExoPlayerImplementation implementation) {
    super(source);
    this.implementation = implementation;
  }
}
