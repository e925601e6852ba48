package com.facebook.ui.images.abtest.newpipeline;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Quick experiment scaling the size of the decoded image (bitmap) memory cache.
 */
@Singleton
public class BitmapCacheSizeExperiment implements QuickExperiment<BitmapCacheSizeExperiment$Config> {
  private static BitmapCacheSizeExperiment instance;

  /** The shared instance; it has no dependencies, so the injector is not used. */
  public static synchronized BitmapCacheSizeExperiment getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      instance = new BitmapCacheSizeExperiment();
    }
    return instance;
  }

  @Inject
  public BitmapCacheSizeExperiment() {
  }

  @Override
  public BitmapCacheSizeExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // Absent parameters keep the cache at its size (multiplier 1) on every version.
    return new BitmapCacheSizeExperiment$Config(
        parameters.getFloat("cache_size_multiplier", 1f),
        parameters.getBoolean("lollipop_only", false));
  }
}
