/*
 * Declares the quick experiments the push code takes part in: a single specification that ties the
 * experiment name android_push_token_refresh to GcmTokenRefreshExperiment, which builds its
 * config.
 */
package com.facebook.push.c2dm.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class GcmQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  private final ImmutableSet<QuickExperimentSpecification> specifications;

  @Inject
  public GcmQuickExperimentSpecificationHolder() {
    // Built once per holder and immutable, so the set handed out by getSpecifications cannot be
    // altered by callers.
    specifications = ImmutableSet.of(
        QuickExperimentSpecification.newBuilder()
            .setName("android_push_token_refresh")
            .setExperimentClass(GcmTokenRefreshExperiment.class)
            .build());
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
