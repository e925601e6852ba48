/*
 * Holds one quick experiment specification, named by experimentName and tied to LiveCommentsQE,
 * which the experiment framework reads through getSpecifications.
 */
package com.facebook.ufiservices.live;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

/**
 * Registers the live comments quick experiment.
 */
public class LiveCommentsQEHolder implements QuickExperimentSpecificationHolder {

  private final ImmutableSet<QuickExperimentSpecification> specifications;
  public final String experimentName;

  @Inject
  public LiveCommentsQEHolder() {
    experimentName = "android_live_comments";
    // The set is built once in the constructor, and every getSpecifications call returns that same
    // instance.
    specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
          .setName(experimentName)
          .setQuickExperimentClass(LiveCommentsQE.class)
          .build());
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
