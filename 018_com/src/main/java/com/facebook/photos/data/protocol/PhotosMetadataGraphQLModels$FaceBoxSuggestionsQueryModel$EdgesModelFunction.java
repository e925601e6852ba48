/*
 * Guava Function that maps a GraphQLFaceBoxTagSuggestionsEdge to an EdgesModel by delegating to
 * EdgesModel.fromGraphQLEdge, so a null edge gives null instead of throwing. It is the reverse of
 * the EdgeFunction mapping.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.model.GraphQLFaceBoxTagSuggestionsEdge;
import com.google.common.base.Function;

final class PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModelFunction implements Function<GraphQLFaceBoxTagSuggestionsEdge, PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel> {
    PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModelFunction() {
    }

    @Override
    public PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel apply(GraphQLFaceBoxTagSuggestionsEdge edge) {
        return PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.fromGraphQLEdge(edge);
    }
}
