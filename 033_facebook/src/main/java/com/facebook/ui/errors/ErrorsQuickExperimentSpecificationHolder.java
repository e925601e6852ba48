/*
 * Registers the connectivity banner experiment with the quick experiment registry. The holder
 * exposes a single specification that ties the name fb4a_connectivity_banner to
 * ConnectivityBannerQuickExperiment and marks it enabled. getInstance returns a new holder per
 * call, each building its own copy of that one-element set.
 */
package com.facebook.ui.errors;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class ErrorsQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * Built when each holder is created; being an ImmutableSet, callers of getSpecifications cannot
   * change it.
   */
  @SuppressWarnings("rawtypes")
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
          .setName("fb4a_connectivity_banner")
          .setExperimentClass(ConnectivityBannerQuickExperiment.class)
          .setEnabled(true)
          .build());

  private static ErrorsQuickExperimentSpecificationHolder createInstance(InjectorLike injectorLike) {
    return new ErrorsQuickExperimentSpecificationHolder();
  }

  @Inject
  public ErrorsQuickExperimentSpecificationHolder() {
  }

  public static ErrorsQuickExperimentSpecificationHolder getInstance(InjectorLike injectorLike) {
    return createInstance(injectorLike);
  }

  @Override
  @SuppressWarnings("rawtypes")
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
