/*
 * Supplies GraphQLExecutorMigration to the injector: get() delegates to createInstance(), which
 * resolves QuickExperimentController and GraphQLExecutorQE through getInstance and passes them to
 * the constructor in that order.
 */
package com.facebook.graphql.migration;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;

public final class GraphQLExecutorMigrationAutoProvider extends AbstractProvider<GraphQLExecutorMigration> {
    @Override
    public GraphQLExecutorMigration get() {
        return createInstance();
    }

    public GraphQLExecutorMigration createInstance() {
        return new GraphQLExecutorMigration(getInstance(QuickExperimentController.class), getInstance(GraphQLExecutorQE.class));
    }
}
