package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code NodesModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$FetchOwnedStickerPackIdsQueryModel$StickerStoreModel$OwnedPacksModel$NodesModel$Builder {
  @Nullable
  public String id;
  public boolean isMessengerOnly;
}
