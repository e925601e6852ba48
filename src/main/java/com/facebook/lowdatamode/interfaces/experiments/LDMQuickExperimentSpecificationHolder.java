/*
 * Registers the low data mode experiment: one specification tying the name "fb4a_low_data_mode" to
 * LDMQuickExperiment, whose getConfig turns that experiment's parameters into a config.
 */
package com.facebook.lowdatamode.interfaces.experiments;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class LDMQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * Built once per holder, so every getSpecifications call returns the same immutable set.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder().setName("fb4a_low_data_mode").setExperimentClass(LDMQuickExperiment.class).build());

  @Inject
  public LDMQuickExperimentSpecificationHolder() {
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
