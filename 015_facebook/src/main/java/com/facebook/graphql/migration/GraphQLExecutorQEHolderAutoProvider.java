/*
 * Supplies GraphQLExecutorQEHolder to the injector; get() delegates to createInstance(), which
 * builds a new holder, and with it a new specification set, on each call.
 */
package com.facebook.graphql.migration;

import com.facebook.inject.AbstractProvider;

public final class GraphQLExecutorQEHolderAutoProvider extends AbstractProvider<GraphQLExecutorQEHolder> {
    @Override
    public GraphQLExecutorQEHolder get() {
        return createInstance();
    }

    public GraphQLExecutorQEHolder createInstance() {
        return new GraphQLExecutorQEHolder();
    }
}
