package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchStoreStickerPacksQueryModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$Builder {
  @Nullable
  public FetchStickersGraphQLModels$FetchStoreStickerPacksQueryModel$StickerStoreModel stickerStore;
}
