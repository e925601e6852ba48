package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchOwnedStickerPacksQueryModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$Builder {
  @Nullable
  public FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel stickerStore;
}
