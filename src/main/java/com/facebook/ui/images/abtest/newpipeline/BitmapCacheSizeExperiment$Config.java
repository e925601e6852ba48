package com.facebook.ui.images.abtest.newpipeline;

import javax.annotation.concurrent.Immutable;

/**
 * Parsed config of the bitmap cache size experiment.
 */
@Immutable
public class BitmapCacheSizeExperiment$Config {
  /** What the bitmap cache's size is multiplied by. */
  public final float cacheSizeMultiplier;
  /** Whether the multiplier applies on Lollipop and later only. */
  public final boolean lollipopOnly;

  BitmapCacheSizeExperiment$Config(float cacheSizeMultiplier, boolean lollipopOnly) {
    this.cacheSizeMultiplier = cacheSizeMultiplier;
    this.lollipopOnly = lollipopOnly;
  }
}
