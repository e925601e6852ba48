package com.facebook.ui.images.abtest.newpipeline;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Quick experiment deciding whether the streaming pipeline asks for JPEG versions of images and decodes progressive JPEGs scan by scan.
 */
@Singleton
public class ProgressiveJpegExperiment implements QuickExperiment<ProgressiveJpegExperiment$Config> {
  private static ProgressiveJpegExperiment instance;

  /** The shared instance; it has no dependencies, so the injector is not used. */
  public static synchronized ProgressiveJpegExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new ProgressiveJpegExperiment();
    }
    return instance;
  }

  @Inject
  public ProgressiveJpegExperiment() {
  }

  @Override
  public ProgressiveJpegExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // Absent parameters leave both off.
    return new ProgressiveJpegExperiment$Config(
        parameters.getBoolean("jpeg_enabled", false),
        parameters.getBoolean("progressive_enabled", false));
  }
}
