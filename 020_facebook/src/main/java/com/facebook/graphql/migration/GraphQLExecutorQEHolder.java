/*
 * Registers one quick experiment specification that ties the name graphql_executor_migration to
 * the GraphQLExecutorQE class. The set is built once in the constructor and returned unchanged by
 * getSpecifications. The experimentName field holds the same string.
 */
package com.facebook.graphql.migration;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class GraphQLExecutorQEHolder implements QuickExperimentSpecificationHolder {
  public final String experimentName;
  private final ImmutableSet<QuickExperimentSpecification> specifications;

  private static GraphQLExecutorQEHolder createInstance(InjectorLike injector) {
    return new GraphQLExecutorQEHolder();
  }

  @Inject
  public GraphQLExecutorQEHolder() {
    experimentName = "graphql_executor_migration";
    specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
        .setName("graphql_executor_migration")
        .setExperimentClass(GraphQLExecutorQE.class)
        .build());
  }

  /**
   * Builds a new holder on each call; the injector is accepted but never read.
   */
  public static GraphQLExecutorQEHolder getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
