/*
 * Registers a single quick experiment by name and binds it to FeedbackPrefetchQuickExperiment,
 * which turns its parameters into a prefetch config. The set is built once in the constructor, and
 * getSpecifications returns that same set on every call. Each getInstance call creates a new
 * holder.
 */
package com.facebook.feedbackprefetch;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class FeedbackPrefetchExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  private final ImmutableSet<QuickExperimentSpecification> specifications;

  private static FeedbackPrefetchExperimentSpecificationHolder createInstance(InjectorLike injector) {
    return new FeedbackPrefetchExperimentSpecificationHolder();
  }

  @Inject
  public FeedbackPrefetchExperimentSpecificationHolder() {
    // The set has exactly one entry, so this holder contributes only the feedback prefetch
    // experiment.
    this.specifications = ImmutableSet.of(
        QuickExperimentSpecification.newBuilder()
            .setName("android_feedback_prefetch_v16")
            .setQuickExperimentClass(FeedbackPrefetchQuickExperiment.class)
            .build());
  }

  public static FeedbackPrefetchExperimentSpecificationHolder getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
