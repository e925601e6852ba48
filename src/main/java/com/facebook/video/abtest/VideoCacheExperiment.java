package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The video fetch method experiment ("android_video_fetch_method"): its "type" parameter names a
 * {@link VideoCacheExperiment$Type}; without one (or with an unknown one) the product's default
 * cache type is used.
 */
public class VideoCacheExperiment implements QuickExperiment<VideoCacheExperiment$Config> {
  @Inject
  public VideoCacheExperiment() {
  }

  /**
   * The cache type used when the group sets none: the on-disk cache.
   */
  protected VideoCacheExperiment$Type getCacheType() {
    return VideoCacheExperiment$Type.CACHE;
  }

  @Override
  public VideoCacheExperiment$Config getConfig(QuickExperimentParameters parameters) {
    VideoCacheExperiment$Type type = getCacheType();
    String name = parameters.getString("type", null);
    if (name != null) {
      try {
        type = VideoCacheExperiment$Type.valueOf(name.toUpperCase(Locale.US));
      } catch (IllegalArgumentException e) {
        type = getCacheType();
      }
    }
    return new VideoCacheExperiment$Config(type);
  }
}
