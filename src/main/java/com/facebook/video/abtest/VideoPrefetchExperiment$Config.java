package com.facebook.video.abtest;

/**
 * Whether videos are fetched ahead of playback, and how many bytes of each on a mobile
 * connection and on wifi.
 */
public class VideoPrefetchExperiment$Config {
  public final boolean enabled;
  public final int bytesToPrefetch;
  public final int bytesToPrefetchWifi;

  public VideoPrefetchExperiment$Config(
      boolean enabled, int bytesToPrefetch, int bytesToPrefetchWifi) {
    this.enabled = enabled;
    this.bytesToPrefetch = bytesToPrefetch;
    this.bytesToPrefetchWifi = bytesToPrefetchWifi;
  }
}
