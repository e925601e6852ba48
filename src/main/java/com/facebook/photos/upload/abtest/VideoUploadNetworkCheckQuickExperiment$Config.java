package com.facebook.photos.upload.abtest;

/**
 * Whether a video upload checks the network before it starts.
 */
public class VideoUploadNetworkCheckQuickExperiment$Config {
  public final boolean enabled;

  public VideoUploadNetworkCheckQuickExperiment$Config(boolean enabled) {
    this.enabled = enabled;
  }
}
