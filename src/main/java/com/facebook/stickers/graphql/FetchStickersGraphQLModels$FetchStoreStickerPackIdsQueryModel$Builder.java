package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchStoreStickerPackIdsQueryModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$Builder {
  @Nullable
  public FetchStickersGraphQLModels$FetchStoreStickerPackIdsQueryModel$StickerStoreModel stickerStore;
}
