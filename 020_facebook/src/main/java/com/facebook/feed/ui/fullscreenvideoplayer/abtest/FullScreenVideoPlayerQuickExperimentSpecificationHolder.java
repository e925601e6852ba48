/*
 * Registers two quick experiments by name, each bound to the class that turns its parameters into
 * a config: the full-screen UFI experiment and the full-screen HD experiment. The set is built
 * once in the constructor, and getSpecifications returns that same set on every call. Each
 * getInstance call constructs a new holder, so separate holders carry separate but equal sets.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class FullScreenVideoPlayerQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  private final ImmutableSet<QuickExperimentSpecification> specifications;

  private static FullScreenVideoPlayerQuickExperimentSpecificationHolder createInstance(InjectorLike injector) {
    return new FullScreenVideoPlayerQuickExperimentSpecificationHolder();
  }

  @Inject
  public FullScreenVideoPlayerQuickExperimentSpecificationHolder() {
    // ImmutableSet keeps the two specifications in insertion order and rejects modification, so
    // callers of getSpecifications cannot change what is registered.
    this.specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder()
        .setName("video_fullscreen_ufi_android")
        .setQuickExperimentClass(FullScreenPlayerUfiExperiment.class)
        .build(),
        QuickExperimentSpecification.newBuilder()
            .setName("video_fullscreen_hd_android")
            .setQuickExperimentClass(FullScreenPlayerHdExperiment.class)
            .build());
  }

  public static FullScreenVideoPlayerQuickExperimentSpecificationHolder getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return this.specifications;
  }
}
