/*
 * Mutable holder for a connection's edge list and page info. The chained setters fill the public
 * fields, and build passes the holder to the model constructor, which copies both references.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public class GeneratedGraphQLTaggableActivitySuggestionsConnection$Builder {
    public ImmutableList<GraphQLTaggableActivitySuggestionsEdge> edges;
    public GraphQLPageInfo pageInfo;

    public GraphQLTaggableActivitySuggestionsConnection$Builder setEdges(ImmutableList<GraphQLTaggableActivitySuggestionsEdge> edges) {
        this.edges = edges;
        return (GraphQLTaggableActivitySuggestionsConnection$Builder) this;
    }

    public GraphQLTaggableActivitySuggestionsConnection$Builder setPageInfo(GraphQLPageInfo pageInfo) {
        this.pageInfo = pageInfo;
        return (GraphQLTaggableActivitySuggestionsConnection$Builder) this;
    }

    public GeneratedGraphQLTaggableActivitySuggestionsConnection$Builder() {
        // Throws IllegalStateException unless the object is a
        // GraphQLTaggableActivitySuggestionsConnection$Builder, which guarantees that the casts in
        // the setters and in build cannot fail.
        Preconditions.checkState(this instanceof GraphQLTaggableActivitySuggestionsConnection$Builder);
    }

    public GraphQLTaggableActivitySuggestionsConnection build() {
        return new GraphQLTaggableActivitySuggestionsConnection((GraphQLTaggableActivitySuggestionsConnection$Builder) this);
    }
}
