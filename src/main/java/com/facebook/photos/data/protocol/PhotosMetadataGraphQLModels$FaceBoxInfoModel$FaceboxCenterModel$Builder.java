/*
 * Holds the x and y of a face box center. Each setter returns this for chaining, and a coordinate
 * that is never set stays 0.0 when build passes the builder to the model constructor.
 */
package com.facebook.photos.data.protocol;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel$Builder {
    public double x;
    public double y;


    public PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel$Builder setX(double x) {
        this.x = x;
        return this;
    }

    public PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel$Builder setY(double y) {
        this.y = y;
        return this;
    }

    public PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel build() {
        return new PhotosMetadataGraphQLModels$FaceBoxInfoModel$FaceboxCenterModel(this);
    }
}
