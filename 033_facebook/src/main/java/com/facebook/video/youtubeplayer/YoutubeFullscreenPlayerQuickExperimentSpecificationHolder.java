/*
 * Exposes the full-screen player experiment to the quick-experiment registry as a set holding one
 * specification, which pairs the experiment name with the experiment class. The set is built once
 * per holder, in the constructor, and getSpecifications returns that same instance each time.
 */
package com.facebook.video.youtubeplayer;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class YoutubeFullscreenPlayerQuickExperimentSpecificationHolder
    implements QuickExperimentSpecificationHolder {

  private final ImmutableSet<QuickExperimentSpecification> specifications;

  private static YoutubeFullscreenPlayerQuickExperimentSpecificationHolder createInstance(
      InjectorLike injector) {
    return new YoutubeFullscreenPlayerQuickExperimentSpecificationHolder();
  }

  @Inject
  public YoutubeFullscreenPlayerQuickExperimentSpecificationHolder() {
    // ImmutableSet means callers of getSpecifications cannot add or remove entries from the
    // returned set.
    specifications = ImmutableSet.of(
        QuickExperimentSpecification.newBuilder()
            .setName("video_youtube_fullscreen_player")
            .setQuickExperimentClass(YoutubeFullscreenPlayerExperiment.class)
            .build());
  }

  /**
   * Each call creates a new holder; createInstance does not use the injector argument.
   */
  public static YoutubeFullscreenPlayerQuickExperimentSpecificationHolder getInstance(
      InjectorLike injector) {
    return YoutubeFullscreenPlayerQuickExperimentSpecificationHolder.createInstance(injector);
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
