/*
 * Registers the play count experiment. The holder keeps a one-element immutable set that pairs the
 * name video_android_play_count with VideoPlayCountExperiment. getSpecifications returns that same
 * set on each call, and getInstance builds a new holder every time.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class VideoPlayCountQuickExperimentSpecificationHolder
  implements QuickExperimentSpecificationHolder
{
  /**
   * The set is built once per holder instance and is immutable, so callers of getSpecifications
   * cannot add or remove entries through the returned Set.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("video_android_play_count").setExperimentClass(VideoPlayCountExperiment.class).build());

  private static VideoPlayCountQuickExperimentSpecificationHolder createInstance(InjectorLike injector)
  {
    return new VideoPlayCountQuickExperimentSpecificationHolder();
  }

  public static VideoPlayCountQuickExperimentSpecificationHolder getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  @Inject
  public VideoPlayCountQuickExperimentSpecificationHolder() {}

  public Set<QuickExperimentSpecification> getSpecifications()
  {
    return this.specifications;
  }
}
