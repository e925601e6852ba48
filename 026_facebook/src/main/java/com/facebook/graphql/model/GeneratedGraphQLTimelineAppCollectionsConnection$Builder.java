/*
 * Collects the fields of a timeline app collections connection and turns them into the finished
 * model. Setters store one value and return the builder cast to its concrete subclass so calls can
 * chain; build() hands the whole builder to the model's constructor.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLTimelineAppCollectionsConnection$Builder {

    @Nullable
    public ImmutableList<GraphQLTimelineAppCollection> collections;

    public int count;

    public GeneratedGraphQLTimelineAppCollectionsConnection$Builder() {
        // Setters and build() cast this to GraphQLTimelineAppCollectionsConnection$Builder, so
        // only that subclass may be created; a bare instance fails here with
        // IllegalStateException.
        Preconditions.checkState(this instanceof GraphQLTimelineAppCollectionsConnection$Builder);
    }

    public GraphQLTimelineAppCollectionsConnection$Builder setCollections(@Nullable ImmutableList<GraphQLTimelineAppCollection> collections) {
        this.collections = collections;
        return (GraphQLTimelineAppCollectionsConnection$Builder) this;
    }

    /**
     * Builds the connection and runs its post-processing if it supports that.
     */
    public GraphQLTimelineAppCollectionsConnection build() {
        GraphQLTimelineAppCollectionsConnection connection = new GraphQLTimelineAppCollectionsConnection((GraphQLTimelineAppCollectionsConnection$Builder) this);
        if (connection instanceof Postprocessable) {
            ((Postprocessable) connection).postProcess();
        }
        return connection;
    }

}
