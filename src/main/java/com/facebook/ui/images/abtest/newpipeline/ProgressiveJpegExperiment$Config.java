package com.facebook.ui.images.abtest.newpipeline;

import javax.annotation.concurrent.Immutable;

/**
 * Parsed config of the progressive JPEG experiment.
 */
@Immutable
public class ProgressiveJpegExperiment$Config {
  /** Whether JPEG versions of images are asked for. */
  public final boolean jpegEnabled;
  /** Whether progressive JPEGs are decoded scan by scan. */
  public final boolean progressiveEnabled;

  ProgressiveJpegExperiment$Config(boolean jpegEnabled, boolean progressiveEnabled) {
    this.jpegEnabled = jpegEnabled;
    this.progressiveEnabled = progressiveEnabled;
  }
}
