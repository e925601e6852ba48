/*
 * Supplies GraphQLExecutorQE to the injector; get() delegates to createInstance(), which calls the
 * no-argument constructor on each request.
 */
package com.facebook.graphql.migration;

import com.facebook.inject.AbstractProvider;

public final class GraphQLExecutorQEAutoProvider extends AbstractProvider<GraphQLExecutorQE> {
    @Override
    public GraphQLExecutorQE get() {
        return createInstance();
    }

    public GraphQLExecutorQE createInstance() {
        return new GraphQLExecutorQE();
    }
}
