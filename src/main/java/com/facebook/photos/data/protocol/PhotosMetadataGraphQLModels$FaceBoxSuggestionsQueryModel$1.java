/*
 * Guava Function that turns one suggestion edge model into its GraphQL edge by calling the edge's
 * own toGraphQLEdge. It keeps the query model it was made with.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.model.GraphQLFaceBoxTagSuggestionsEdge;
import com.google.common.base.Function;

/**
 * Converts each suggestion edge model back to a GraphQLFaceBoxTagSuggestionsEdge for
 * toGraphQLConnection.
 */
class PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$1
    implements Function<PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel, GraphQLFaceBoxTagSuggestionsEdge> {
  final PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel model;

  PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$1(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel model) {
    this.model = model;
  }

  @Override
  public GraphQLFaceBoxTagSuggestionsEdge apply(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel edge) {
    // A null edge throws NullPointerException here, so the list being mapped must hold no nulls.
    return edge.toGraphQLEdge();
  }
}
