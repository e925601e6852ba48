/*
 * Collects the id, face box center and size, and tag suggestions of a face box, then hands itself
 * to the model's constructor in build. Every setter returns the same builder, so calls chain in
 * any order. A field that is never set stays null.
 */
package com.facebook.photos.data.protocol;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$FaceBoxInfoModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$FaceBoxInfoModel$Builder {
    public String id;
    public PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel faceboxCenter;
    public PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel faceboxSize;
    public PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel tagSuggestions;


    public PhotosMetadataGraphQLModels$FaceBoxInfoModel$Builder setFaceboxCenter(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel faceboxCenter) {
        this.faceboxCenter = faceboxCenter;
        return this;
    }

    public PhotosMetadataGraphQLModels$FaceBoxInfoModel$Builder setFaceboxSize(PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel faceboxSize) {
        this.faceboxSize = faceboxSize;
        return this;
    }

    public PhotosMetadataGraphQLModels$FaceBoxInfoModel$Builder setId(String id) {
        this.id = id;
        return this;
    }

    public PhotosMetadataGraphQLModels$FaceBoxInfoModel$Builder setTagSuggestions(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel tagSuggestions) {
        this.tagSuggestions = tagSuggestions;
        return this;
    }

    /**
     * Each call makes a new model from the fields as they are now, so the builder can be changed
     * and built again.
     */
    public PhotosMetadataGraphQLModels$FaceBoxInfoModel build() {
        return new PhotosMetadataGraphQLModels$FaceBoxInfoModel(this);
    }
}
