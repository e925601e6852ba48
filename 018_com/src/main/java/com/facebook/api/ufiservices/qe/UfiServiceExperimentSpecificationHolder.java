/*
 * Registers three of this package's quick experiments with the experiment framework. Each entry
 * pairs an experiment name with the class that turns that experiment's parameters into a config.
 * getInstance creates a new holder on every call, and each holder builds its own fixed set once,
 * when it is constructed.
 */
package com.facebook.api.ufiservices.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class UfiServiceExperimentSpecificationHolder
    implements QuickExperimentSpecificationHolder {

  /**
   * Each specification is built with a name and an experiment class. ImmutableSet keeps the set
   * fixed in size and content after construction.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
          .setName("threaded_comments_android")
          .setQuickExperimentClass(ThreadedCommentsQuickExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("add_comment_experiment")
          .setQuickExperimentClass(AddCommentExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("fetch_comments_in_oncreateview")
          .setQuickExperimentClass(FetchCommentsEarlierExperiment.class)
          .build()
  );

  private static UfiServiceExperimentSpecificationHolder createInstance(InjectorLike injector) {
    return new UfiServiceExperimentSpecificationHolder();
  }

  @Inject
  public UfiServiceExperimentSpecificationHolder() {
  }

  public static UfiServiceExperimentSpecificationHolder getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    // Returns the immutable set itself, and any attempt to add or remove entries through it throws
    // UnsupportedOperationException.
    return specifications;
  }
}
