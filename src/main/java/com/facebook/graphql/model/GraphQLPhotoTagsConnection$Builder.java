/*
 * Collects count, edges and nodes for a GraphQLPhotoTagsConnection; only edges has a chaining
 * setter, and count and nodes are set as public fields. build passes the builder itself to a new
 * connection each call.
 */
package com.facebook.graphql.model;

import com.google.common.collect.ImmutableList;

/**
 * Mutable builder of GraphQLPhotoTagsConnection: set the fields, then build.
 */
public final class GraphQLPhotoTagsConnection$Builder {
    public int count;
    public ImmutableList<GraphQLPhotoTagsEdge> edges;
    public ImmutableList<GraphQLProfile> nodes;


    public GraphQLPhotoTagsConnection$Builder setEdges(ImmutableList<GraphQLPhotoTagsEdge> edges) {
        this.edges = edges;
        return this;
    }

    public GraphQLPhotoTagsConnection build() {
        return new GraphQLPhotoTagsConnection(this);
    }
}
