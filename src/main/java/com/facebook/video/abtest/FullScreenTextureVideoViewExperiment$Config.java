package com.facebook.video.abtest;

/**
 * Whether full-screen playback draws into a texture view.
 */
public class FullScreenTextureVideoViewExperiment$Config {
  public final boolean useFullScreenTextureVideoView;

  public FullScreenTextureVideoViewExperiment$Config(boolean useFullScreenTextureVideoView) {
    this.useFullScreenTextureVideoView = useFullScreenTextureVideoView;
  }
}
