package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code StickerFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$StickerFieldsModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public FetchStickersGraphQLModels$StickerFieldsModel$PackModel pack;
  @Nullable
  public FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel threadImage;
  @Nullable
  public FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel animatedImage;
}
