/*
 * Iterables.transform applies this adapter to each FaceBoxInfoModel, turning it into a
 * GraphQLFaceBox through the model's own toGraphQLFaceBox. PhotosFaceBoxesQueryModel uses it to
 * build a GraphQLPhotoFaceBoxesConnection.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.model.GraphQLFaceBox;
import com.google.common.base.Function;

class PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel$1 implements Function<PhotosMetadataGraphQLModels$FaceBoxInfoModel, GraphQLFaceBox> {
    final PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel queryModel;

    PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel$1(PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel photosMetadataGraphQLModels$PhotosFaceBoxesQueryModel) {
        this.queryModel = photosMetadataGraphQLModels$PhotosFaceBoxesQueryModel;
    }

    @Override
    public GraphQLFaceBox apply(PhotosMetadataGraphQLModels$FaceBoxInfoModel photosMetadataGraphQLModels$FaceBoxInfoModel) {
        // The element must not be null, because the conversion is called on it.
        return photosMetadataGraphQLModels$FaceBoxInfoModel.toGraphQLFaceBox();
    }
}
