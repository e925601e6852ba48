/*
 * Registers the media cache's one quick experiment with the experiment framework. The set pairs
 * the experiment name with MediaCacheTouchPendingKeysExperiment, whose getConfig turns that
 * experiment's parameters into a config.
 */
package com.facebook.ui.media.cache.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The quick experiments of the media cache.
 */
@Singleton
public class MediaCacheExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * Built once per holder and immutable, so getSpecifications returns the same set to every
   * caller.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification
              .newBuilder()
              .setName("android_media_cache_touch_pending_keys")
              .setExperimentClass(MediaCacheTouchPendingKeysExperiment.class)
              .build());

  @Inject
  public MediaCacheExperimentSpecificationHolder() {
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
