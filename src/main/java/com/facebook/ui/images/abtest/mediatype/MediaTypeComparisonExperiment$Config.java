package com.facebook.ui.images.abtest.mediatype;

/**
 * A group's side of the media type comparison.
 */
public class MediaTypeComparisonExperiment$Config {
  private final boolean useWebp;

  public MediaTypeComparisonExperiment$Config(boolean useWebp) {
    this.useWebp = useWebp;
  }

  /** Whether images are asked for in WebP; JPEG otherwise. */
  public boolean shouldUseWebp() {
    return useWebp;
  }
}
