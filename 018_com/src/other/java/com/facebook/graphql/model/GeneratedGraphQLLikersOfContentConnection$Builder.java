/*
 * Mutable builder for GraphQLLikersOfContentConnection: setters fill public fields and return the
 * subclass type for chaining, and build hands the builder to the model's builder constructor. That
 * constructor turns null nodes into an empty list.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLLikersOfContentConnection$Builder {
    public int count;
    @Nullable
    public ImmutableList<GraphQLActor> nodes;
    @Nullable
    public GraphQLPageInfo pageInfo;

    public GeneratedGraphQLLikersOfContentConnection$Builder() {
        // Fails with IllegalStateException unless the builder is a
        // GraphQLLikersOfContentConnection$Builder, which makes the casts in the setters and in
        // build succeed.
        Preconditions.checkState(this instanceof GraphQLLikersOfContentConnection$Builder);
    }

    public GraphQLLikersOfContentConnection$Builder setCount(int i) {
        this.count = i;
        return (GraphQLLikersOfContentConnection$Builder) this;
    }

    public GraphQLLikersOfContentConnection$Builder setNodes(@Nullable ImmutableList<GraphQLActor> immutableList) {
        this.nodes = immutableList;
        return (GraphQLLikersOfContentConnection$Builder) this;
    }

    public GraphQLLikersOfContentConnection$Builder setPageInfo(@Nullable GraphQLPageInfo graphQLPageInfo) {
        this.pageInfo = graphQLPageInfo;
        return (GraphQLLikersOfContentConnection$Builder) this;
    }

    public GraphQLLikersOfContentConnection build() {
        // Each call makes a new model from the current field values; the fields are not reset, so
        // a reused builder carries them over.
        GraphQLLikersOfContentConnection graphQLLikersOfContentConnection = new GraphQLLikersOfContentConnection((GraphQLLikersOfContentConnection$Builder) this);
        // Runs postprocess only if the model implements Postprocessable, before the model is
        // returned.
        if (graphQLLikersOfContentConnection instanceof Postprocessable) {
            ((Postprocessable) graphQLLikersOfContentConnection).postprocess();
        }
        return graphQLLikersOfContentConnection;
    }
}
