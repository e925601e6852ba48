package com.facebook.ui.images.cache;

/**
 * Experiment settings for sizing image caches.
 */
public class ImageCacheExperimentConfig {
  // Scale factor applied to the image cache sizes.
  public double ratio;
}
