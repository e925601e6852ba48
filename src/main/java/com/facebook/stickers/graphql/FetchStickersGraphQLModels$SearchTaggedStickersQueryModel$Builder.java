package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code SearchTaggedStickersQueryModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$Builder {
  @Nullable
  public FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel stickerResults;
}
