/*
 * Gives the experiment registry one specification, built once when the class loads, that ties the
 * experiment name to ChunkedUploadQuickExperiment. getInstance hands out a single lazily made
 * instance, and getSpecifications returns that same immutable set on every call.
 */
package com.facebook.messaging.media.upload;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Experiment specifications for:
 *   ChunkedUploadQuickExperiment
 */
@Singleton
public class AutoQESpecForMediaUploadModule implements QuickExperimentSpecificationHolder {
  private static final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
          .setName("android_messenger_chunked_upload")
          .setExperimentClass(ChunkedUploadQuickExperiment.class)
          .build());

  private static AutoQESpecForMediaUploadModule instance;

  /**
   * Synchronized on the class, so two threads making the first call at once still create only one
   * instance.
   */
  public static synchronized AutoQESpecForMediaUploadModule getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new AutoQESpecForMediaUploadModule();
    }
    return instance;
  }

  @Inject
  public AutoQESpecForMediaUploadModule() {
  }

  @Override
  public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
    // Sharing the static set is possible only because it is immutable: no caller can add to it or
    // remove from it.
    return specifications;
  }
}
