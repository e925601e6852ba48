/*
 * Registers the video quality by connection experiment. A one-element immutable set links the name
 * android_video_quality_by_connection to VideoQualityByConnectionExperiment, and getSpecifications
 * hands out that set. getInstance builds a new holder on each call.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class VideoQualityByConnectionQuickExperimentSpecificationHolder
  implements QuickExperimentSpecificationHolder
{
  /**
   * Each holder instance builds its own set when it is constructed. The name and the experiment
   * class are bound together in a single built specification, so renaming one without the other
   * breaks that pairing.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_video_quality_by_connection").setExperimentClass(VideoQualityByConnectionExperiment.class).build());

  private static VideoQualityByConnectionQuickExperimentSpecificationHolder createInstance(InjectorLike injector)
  {
    return new VideoQualityByConnectionQuickExperimentSpecificationHolder();
  }

  public static VideoQualityByConnectionQuickExperimentSpecificationHolder getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  @Inject
  public VideoQualityByConnectionQuickExperimentSpecificationHolder() {}

  public Set<QuickExperimentSpecification> getSpecifications()
  {
    return this.specifications;
  }
}
