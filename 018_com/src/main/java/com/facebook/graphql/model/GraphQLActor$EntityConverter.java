/*
 * Guava function turning an entity into an actor by seeding an actor builder from it and calling
 * build.
 */
package com.facebook.graphql.model;

import com.google.common.base.Function;

final class GraphQLActor$EntityConverter implements Function<GraphQLEntity, GraphQLActor> {
    @Override
    public GraphQLActor apply(GraphQLEntity entity) {
        return new GraphQLActor$Builder(entity).build();
    }
}
