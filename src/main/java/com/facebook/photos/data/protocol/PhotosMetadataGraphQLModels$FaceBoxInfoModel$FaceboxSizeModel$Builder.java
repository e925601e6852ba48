/*
 * Holds the x and y of a face box size. Setters chain by returning this, and build passes the
 * builder itself to the model constructor, so an unset dimension arrives as 0.0.
 */
package com.facebook.photos.data.protocol;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel$Builder {
    public double x;
    public double y;


    public PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel$Builder setX(double x) {
        this.x = x;
        return this;
    }

    public PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel$Builder setY(double y) {
        this.y = y;
        return this;
    }

    public PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel build() {
        return new PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxSizeModel(this);
    }
}
