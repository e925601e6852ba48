/*
 * Collects the edges list for a TagInfoQueryModel. setEdges stores the list and returns this for
 * chaining, and build passes the builder itself to the model's constructor.
 */
package com.facebook.photos.data.protocol;

import com.google.common.collect.ImmutableList;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$TagInfoQueryModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$TagInfoQueryModel$Builder {
    public ImmutableList<PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel> edges;


    public PhotosMetadataGraphQLModels$TagInfoQueryModel$Builder setEdges(ImmutableList<PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel> edges) {
        this.edges = edges;
        return this;
    }

    public PhotosMetadataGraphQLModels$TagInfoQueryModel build() {
        // Each call constructs a new model from the builder's current edges.
        return new PhotosMetadataGraphQLModels$TagInfoQueryModel(this);
    }
}
