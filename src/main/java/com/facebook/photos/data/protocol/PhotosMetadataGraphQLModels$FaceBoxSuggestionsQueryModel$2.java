/*
 * Stateless Guava Function whose apply hands each GraphQL suggestion edge to the static
 * EdgesModel.fromGraphQLEdge and returns the edge model it builds. Nothing is kept between calls.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.model.GraphQLFaceBoxTagSuggestionsEdge;
import com.google.common.base.Function;

/**
 * Converts each GraphQLFaceBoxTagSuggestionsEdge to its edge model for fromGraphQLConnection.
 */
class PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$2
    implements Function<GraphQLFaceBoxTagSuggestionsEdge, PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel> {
  @Override
  public PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel apply(GraphQLFaceBoxTagSuggestionsEdge edge) {
    return PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.fromGraphQLEdge(edge);
  }
}
