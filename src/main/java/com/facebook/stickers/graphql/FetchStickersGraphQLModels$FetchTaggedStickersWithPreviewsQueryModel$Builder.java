package com.facebook.stickers.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchTaggedStickersWithPreviewsQueryModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public FetchStickersGraphQLModels$FetchTaggedStickersWithPreviewsQueryModel$TaggedStickersModel taggedStickers;
}
