package com.facebook.graphql.model;

/**
 * Mutable builder of GraphQLPhotoTag: set the fields, then build.
 */
public final class GraphQLPhotoTag$Builder {
    public boolean canViewerRemoveTag;
    public GraphQLVect2 location;
    public GraphQLActor tagger;
    public long time;

    public GraphQLPhotoTag build() {
        return new GraphQLPhotoTag(this);
    }
}
