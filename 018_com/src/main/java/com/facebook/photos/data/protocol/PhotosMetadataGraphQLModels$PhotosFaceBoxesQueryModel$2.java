/*
 * Reverse adapter for Iterables.transform: each GraphQLFaceBox becomes a FaceBoxInfoModel through
 * the static fromGraphQLFaceBox factory, as fromGraphQLPhotoFaceBoxesConnection requires.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.model.GraphQLFaceBox;
import com.google.common.base.Function;

final class PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel$2 implements Function<GraphQLFaceBox, PhotosMetadataGraphQLModels$FaceBoxInfoModel> {
    PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel$2() {
    }

    @Override
    public PhotosMetadataGraphQLModels$FaceBoxInfoModel apply(GraphQLFaceBox graphQLFaceBox) {
        // How a null box is handled is left to that factory.
        return PhotosMetadataGraphQLModels$FaceBoxInfoModel.fromGraphQLFaceBox(graphQLFaceBox);
    }
}
