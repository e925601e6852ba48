/*
 * Gathers a cursor, a node model and a TagInfoModel for one EdgesModel. Each setter stores its
 * argument without checks and returns this, so calls chain, and the public fields may also be
 * assigned directly.
 */
package com.facebook.photos.data.protocol;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$Builder {
    public String cursor;
    public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel node;
    public PhotosMetadataGraphQLModels$TagInfoModel tag;


    public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$Builder setCursor(String cursor) {
        this.cursor = cursor;
        return this;
    }

    public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$Builder setNode(PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$NodeModel node) {
        this.node = node;
        return this;
    }

    public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel$Builder setTag(PhotosMetadataGraphQLModels$TagInfoModel tag) {
        this.tag = tag;
        return this;
    }

    public PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel build() {
        // Hands the builder, with whatever the three fields hold now, nulls included, to the
        // EdgesModel constructor; each call makes a new model.
        return new PhotosMetadataGraphQLModels$TagInfoQueryModel$EdgesModel(this);
    }
}
