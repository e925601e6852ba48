/*
 * Names the video chaining experiment for the client's set of experiments;
 * VideoChainingAbTestModule adds this holder to that multibound set, and whoever reads the set
 * gets the specifications from here.
 */
package com.facebook.videochaining.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

/**
 * The video chaining experiment, for the set of experiments the client knows.
 */
public class VideoChainingQuickExperimentSpecificationHolder
    implements QuickExperimentSpecificationHolder {
  /**
   * Built once per holder; the name ties the experiment to VideoChainingExperiment, whose
   * getConfig reads its parameters.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(QuickExperimentSpecification.newBuilder()
          .setName("video_chaining_android")
          .setQuickExperimentClass(VideoChainingExperiment.class)
          .build());

  @Inject
  public VideoChainingQuickExperimentSpecificationHolder() {
  }

  /**
   * The injector goes unused, and each call makes a new holder with its own but equal set.
   */
  public static VideoChainingQuickExperimentSpecificationHolder getInstance(
      InjectorLike injector) {
    return new VideoChainingQuickExperimentSpecificationHolder();
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    // Every call on one holder returns the same immutable set.
    return specifications;
  }
}
