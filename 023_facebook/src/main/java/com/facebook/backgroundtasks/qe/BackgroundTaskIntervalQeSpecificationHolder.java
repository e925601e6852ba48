/*
 * Registers a single quick experiment specification, named "background_tasks_interval_fb4a" and
 * bound to BackgroundTaskIntervalQuickExperiment, and hands it out through getSpecifications.
 */
package com.facebook.backgroundtasks.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

/**
 * Holds the specification for QE that changes the time interval for a particular
 * background task.
 */
public class BackgroundTaskIntervalQeSpecificationHolder
    implements QuickExperimentSpecificationHolder {
  /**
   * Built once per holder as a Guava ImmutableSet, so every caller of getSpecifications gets the
   * same set and any attempt to modify it throws UnsupportedOperationException.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
          .setName("background_tasks_interval_fb4a")
          .setQuickExperimentClass(BackgroundTaskIntervalQuickExperiment.class)
          .build());

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }

  @Inject
  public BackgroundTaskIntervalQeSpecificationHolder() { }
}
