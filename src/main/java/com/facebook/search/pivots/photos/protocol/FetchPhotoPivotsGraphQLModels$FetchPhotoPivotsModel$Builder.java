package com.facebook.search.pivots.photos.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchPhotoPivotsModel} constructor. Every field starts at its default.
 */
public final class FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel searchPivots;
}
