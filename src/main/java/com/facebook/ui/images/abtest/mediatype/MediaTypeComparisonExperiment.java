package com.facebook.ui.images.abtest.mediatype;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Compares the media types images are fetched in: whether this group asks for WebP images (where
 * the device can decode them) instead of JPEG.
 */
public class MediaTypeComparisonExperiment
    implements QuickExperiment<MediaTypeComparisonExperiment$Config> {

  public static MediaTypeComparisonExperiment getInstance(InjectorLike injector) {
    return new MediaTypeComparisonExperiment();
  }

  @Inject
  public MediaTypeComparisonExperiment() {
  }

  @Override
  public MediaTypeComparisonExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new MediaTypeComparisonExperiment$Config(parameters.getBoolean("use_webp", false));
  }
}
