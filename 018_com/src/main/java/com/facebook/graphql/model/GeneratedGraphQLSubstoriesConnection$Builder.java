/*
 * Collects a count, a story list and page info in public fields. build then passes the builder to
 * the GraphQLSubstoriesConnection constructor, which reads those fields. copyOf seeds a builder
 * from an existing connection so a caller can change some fields and build a new one, and each
 * setter returns the builder so calls can be chained.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLSubstoriesConnection$Builder {
    public int count;
    @Nullable
    public ImmutableList<GraphQLStory> nodes;
    @Nullable
    public GraphQLPageInfo pageInfo;

    /**
     * The state check throws IllegalStateException unless this is a
     * GraphQLSubstoriesConnection$Builder, which is why the casts in the setters hold.
     */
    public GeneratedGraphQLSubstoriesConnection$Builder() {
        boolean isConcreteBuilder = this instanceof GraphQLSubstoriesConnection$Builder;
        Preconditions.checkState(isConcreteBuilder);
    }

    /**
     * A builder holding the connection's current values; the story list is shared, not copied.
     */
    public static GraphQLSubstoriesConnection$Builder copyOf(GraphQLSubstoriesConnection connection) {
        GraphQLSubstoriesConnection$Builder builder = new GraphQLSubstoriesConnection$Builder();
        builder.count = connection.getCount();
        builder.nodes = connection.getNodes();
        builder.pageInfo = connection.getPageInfo();
        return builder;
    }

    public GraphQLSubstoriesConnection$Builder setCount(int count) {
        this.count = count;
        return (GraphQLSubstoriesConnection$Builder) this;
    }

    public GraphQLSubstoriesConnection$Builder setPageInfo(@Nullable GraphQLPageInfo pageInfo) {
        this.pageInfo = pageInfo;
        return (GraphQLSubstoriesConnection$Builder) this;
    }

    public GraphQLSubstoriesConnection build() {
        return new GraphQLSubstoriesConnection(this);
    }

    /**
     * A null list is allowed here; the connection constructor turns it into an empty list.
     */
    public GraphQLSubstoriesConnection$Builder setNodes(@Nullable ImmutableList<GraphQLStory> immutableList) {
        this.nodes = immutableList;
        return (GraphQLSubstoriesConnection$Builder) this;
    }
}
