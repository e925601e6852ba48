/*
 * Registers the feedback-prefetch experiment by name with the quick-experiment framework and ties
 * that name to FeedbackPrefetchQuickExperiment as the class that handles it.
 */
package com.facebook.feedbackprefetch;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class FeedbackPrefetchExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * Built once per holder and holds exactly one specification; Guava's ImmutableSet lets callers
   * read it but not change it.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
          .setName("android_feedback_prefetch_v3")
          .setQuickExperimentClass(FeedbackPrefetchQuickExperiment.class)
          .build());

  @Inject
  public FeedbackPrefetchExperimentSpecificationHolder() {
  }

  /**
   * Returns the same set instance on every call.
   */
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
