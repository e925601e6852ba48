/*
 * Collects cursor, node and tag for a GraphQLPhotoTagsEdge through setters that return the
 * builder, so calls chain. Each build call passes the builder itself to a new edge's constructor,
 * and the builder can still be used afterwards.
 */
package com.facebook.graphql.model;

/**
 * Mutable builder of GraphQLPhotoTagsEdge: set the fields, then build.
 */
public final class GraphQLPhotoTagsEdge$Builder {
    public String cursor;
    public GraphQLProfile node;
    public GraphQLPhotoTag tag;


    public GraphQLPhotoTagsEdge$Builder setCursor(String cursor) {
        this.cursor = cursor;
        return this;
    }

    public GraphQLPhotoTagsEdge$Builder setNode(GraphQLProfile node) {
        this.node = node;
        return this;
    }

    public GraphQLPhotoTagsEdge$Builder setTag(GraphQLPhotoTag tag) {
        this.tag = tag;
        return this;
    }

    public GraphQLPhotoTagsEdge build() {
        return new GraphQLPhotoTagsEdge(this);
    }
}
