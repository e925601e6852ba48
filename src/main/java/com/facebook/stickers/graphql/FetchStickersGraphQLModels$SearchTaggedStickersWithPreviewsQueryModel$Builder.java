package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code SearchTaggedStickersWithPreviewsQueryModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$Builder {
  @Nullable
  public FetchStickersGraphQLModels$SearchTaggedStickersWithPreviewsQueryModel$StickerResultsModel stickerResults;
}
