/*
 * Registers the three reaction quick experiments by name, pairing each name with its experiment
 * class. The set is built once per holder in the constructor, and getSpecifications returns it as
 * is.
 */
package com.facebook.reaction.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class ReactionQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  private final ImmutableSet<QuickExperimentSpecification> specifications;

  private static ReactionQuickExperimentSpecificationHolder createInstance(InjectorLike injector) {
    return new ReactionQuickExperimentSpecificationHolder();
  }

  @Inject
  public ReactionQuickExperimentSpecificationHolder() {
    specifications = ImmutableSet.of(
        QuickExperimentSpecification.newBuilder().setName("reaction_android_composer").setQuickExperimentClass(ReactionComposerQuickExperiment.class).build(),
        QuickExperimentSpecification.newBuilder().setName("reaction_android_external_share").setQuickExperimentClass(ReactionExternalShareQuickExperiment.class).build(),
        QuickExperimentSpecification.newBuilder().setName("reaction_android_hashtags").setQuickExperimentClass(ReactionHashtagsQuickExperiment.class).build()
        );
  }

  /**
   * Not cached: every call builds a new holder and, with it, a new set of specifications.
   */
  public static ReactionQuickExperimentSpecificationHolder getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    // Guava's ImmutableSet, so callers cannot add or remove entries through the returned Set.
    return specifications;
  }
}
