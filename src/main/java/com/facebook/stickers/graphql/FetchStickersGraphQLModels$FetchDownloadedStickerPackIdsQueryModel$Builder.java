package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchDownloadedStickerPackIdsQueryModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$Builder {
  @Nullable
  public FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel stickerStore;
}
