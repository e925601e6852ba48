package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code NodesModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel$NodesModel$Builder {
  @Nullable
  public FetchStickersGraphQLModels$StickerFieldsModel$PackModel pack;
  @Nullable
  public FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel threadImage;
  @Nullable
  public FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel animatedImage;
  @Nullable
  public FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel previewImage;
  @Nullable
  public String id;
}
