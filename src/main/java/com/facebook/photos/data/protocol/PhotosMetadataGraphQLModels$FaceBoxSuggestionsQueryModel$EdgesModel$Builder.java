/*
 * Holds an edge's paging cursor and its user node. Each setter returns this so calls chain, and
 * build passes the builder to the edge model's constructor, so a field that is never set arrives
 * as null.
 */
package com.facebook.photos.data.protocol;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel$Builder {
    public String cursor;
    public PhotosMetadataGraphQLModels$FaceBoxUserModel node;


    public PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel$Builder setCursor(String cursor) {
        this.cursor = cursor;
        return this;
    }

    public PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel$Builder setNode(PhotosMetadataGraphQLModels$FaceBoxUserModel node) {
        this.node = node;
        return this;
    }

    /**
     * Every call gives a new edge model, and the builder stays usable afterwards.
     */
    public PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel build() {
        return new PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel(this);
    }
}
