/*
 * Lets the quick experiment registry find the "fb4a_prefilled_tags" experiment, whose configs
 * PreFilledTagQuickExperiment builds. FaceRecognitionModule adds this holder to the multibound set
 * of holders.
 */
package com.facebook.facerec.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

/**
 * Registers the pre-filled tag experiment with its quick experiment class.
 */
public class PreFilledTagQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * Built once per holder; getSpecifications returns this same immutable set on every call.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
          .setName("fb4a_prefilled_tags")
          .setQuickExperimentClass(PreFilledTagQuickExperiment.class)
          .build());

  @Inject
  public PreFilledTagQuickExperimentSpecificationHolder() {
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
