package com.facebook.video.abtest;

/**
 * Whether videos are fetched ahead of playback, and how many bytes of each on a mobile
 * (cell) connection and on wifi.
 */
public class VideoPrefetchExperiment$Config {
  public final boolean enabled;
  public final int cellPrefetchLength;
  public final int wifiPrefetchLength;

  public VideoPrefetchExperiment$Config(
      boolean enabled, int cellPrefetchLength, int wifiPrefetchLength) {
    this.enabled = enabled;
    this.cellPrefetchLength = cellPrefetchLength;
    this.wifiPrefetchLength = wifiPrefetchLength;
  }
}
