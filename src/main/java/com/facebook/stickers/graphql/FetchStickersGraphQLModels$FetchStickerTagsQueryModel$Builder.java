package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchStickerTagsQueryModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$FetchStickerTagsQueryModel$Builder {
  @Nullable
  public FetchStickersGraphQLModels$FetchStickerTagsQueryModel$StickerStoreModel stickerStore;
}
