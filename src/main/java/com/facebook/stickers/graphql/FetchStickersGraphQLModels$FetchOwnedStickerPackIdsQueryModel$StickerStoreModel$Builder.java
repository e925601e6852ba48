package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code StickerStoreModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$Builder {
  @Nullable
  public FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel ownedPacks;
}
