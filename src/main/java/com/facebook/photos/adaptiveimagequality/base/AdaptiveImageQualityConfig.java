package com.facebook.photos.adaptiveimagequality.base;

/**
 * The adaptive image quality settings that an experiment gives: whether the user is in it,
 * whether adaptive quality is on, the name of the image quality to load, and whether the network
 * quality is checked first.
 */
public class AdaptiveImageQualityConfig {
  public final boolean active;
  public final boolean enabled;
  /** An ImageQuality name. */
  public final String quality;
  public final boolean checkNetwork;

  public AdaptiveImageQualityConfig(
      boolean active, boolean enabled, String quality, boolean checkNetwork) {
    this.active = active;
    this.enabled = enabled;
    this.quality = quality;
    this.checkNetwork = checkNetwork;
  }
}
