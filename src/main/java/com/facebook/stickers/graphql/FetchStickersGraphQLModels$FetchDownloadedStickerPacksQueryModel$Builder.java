package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchDownloadedStickerPacksQueryModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$Builder {
  @Nullable
  public FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel stickerStore;
}
