package com.facebook.graphql.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLSubstoriesConnection$Builder {
    @Nullable
    public ImmutableList<GraphQLStory> nodes;

    /**
     * checkState throws unless this instance is a GraphQLSubstoriesConnection$Builder, so this
     * class only works through that subclass.
     */
    public GeneratedGraphQLSubstoriesConnection$Builder() {
        boolean isConcreteBuilder = this instanceof GraphQLSubstoriesConnection$Builder;
        Preconditions.checkState(isConcreteBuilder);
    }

    /**
     * Stores the list as given, null included. Returns this, cast to the subclass, so calls can be
     * chained.
     */
    public GraphQLSubstoriesConnection$Builder setNodes(@Nullable ImmutableList<GraphQLStory> immutableList) {
        this.nodes = immutableList;
        return (GraphQLSubstoriesConnection$Builder) this;
    }
}
