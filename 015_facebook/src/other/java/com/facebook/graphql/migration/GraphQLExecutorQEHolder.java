/*
 * Registers the GraphQL executor migration experiment. Once per holder, the constructor builds an
 * immutable set with one specification that names the experiment graphql_executor_migration and
 * binds it to GraphQLExecutorQE, and getSpecifications returns that same set on every call.
 */
package com.facebook.graphql.migration;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class GraphQLExecutorQEHolder implements QuickExperimentSpecificationHolder {
    public final String experimentName = "graphql_executor_migration";
    private final ImmutableSet<QuickExperimentSpecification> specifications;

    @Inject
    public GraphQLExecutorQEHolder() {
        this.specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName(this.experimentName).setExperimentClass(GraphQLExecutorQE.class).build());
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
