/*
 * Holds the quick-experiment controller and the GraphQLExecutorQE experiment definition for the
 * GraphQL executor migration, both received through constructor injection and kept in final
 * fields.
 */
package com.facebook.graphql.migration;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;

import javax.inject.Inject;

public class GraphQLExecutorMigration {
    private final QuickExperimentController quickExperimentController;
    private final GraphQLExecutorQE graphQLExecutorQE;

    @Inject
    public GraphQLExecutorMigration(QuickExperimentController quickExperimentController, GraphQLExecutorQE graphQLExecutorQE) {
        this.quickExperimentController = quickExperimentController;
        this.graphQLExecutorQE = graphQLExecutorQE;
    }
}
