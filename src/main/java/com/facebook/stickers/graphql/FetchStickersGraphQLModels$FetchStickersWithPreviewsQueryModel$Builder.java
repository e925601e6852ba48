/*
 * Bare data carrier with six public fields and no methods, so nothing here validates or copies the
 * values, and any reference left unassigned reads as null.
 */
package com.facebook.stickers.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchStickersWithPreviewsQueryModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public FetchStickersGraphQLModels$StickerFieldsModel$PackModel pack;
  @Nullable
  public FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel threadImage;
  @Nullable
  public FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel animatedImage;
  @Nullable
  public FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel previewImage;
  /**
   * No format or emptiness check applies here; an empty string stays exactly as given.
   */
  @Nullable
  public String id;
}
