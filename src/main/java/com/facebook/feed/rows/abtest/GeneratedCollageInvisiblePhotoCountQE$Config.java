package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;

import javax.annotation.concurrent.Immutable;

/**
 * Read-only view over the parameters of the collage's count of the album photos it does not show experiment; a missing parameter reads as false.
 */
@Immutable
public class GeneratedCollageInvisiblePhotoCountQE$Config {
  private final QuickExperimentParameters parameters;

  GeneratedCollageInvisiblePhotoCountQE$Config(QuickExperimentParameters parameters) {
    this.parameters = parameters;
  }

  public final boolean isEnabled() {
    return parameters.getBoolean("enabled", false);
  }
}
