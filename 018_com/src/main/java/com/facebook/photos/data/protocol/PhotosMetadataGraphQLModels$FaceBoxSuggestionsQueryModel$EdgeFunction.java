/*
 * Guava Function that maps each EdgesModel to a GraphQLFaceBoxTagSuggestionsEdge by calling its
 * toGraphQLEdge. apply calls that method on its input directly, so the input must not be null.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.model.GraphQLFaceBoxTagSuggestionsEdge;
import com.google.common.base.Function;

class PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgeFunction implements Function<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel, GraphQLFaceBoxTagSuggestionsEdge> {
    final PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel queryModel;

    PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgeFunction(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel queryModel) {
        this.queryModel = queryModel;
    }

    @Override
    public GraphQLFaceBoxTagSuggestionsEdge apply(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel input) {
        return input.toGraphQLEdge();
    }
}
