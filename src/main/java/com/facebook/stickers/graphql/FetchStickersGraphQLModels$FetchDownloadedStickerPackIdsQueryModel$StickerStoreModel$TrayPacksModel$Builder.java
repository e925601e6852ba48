package com.facebook.stickers.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TrayPacksModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$Builder {
  @Nullable
  public ImmutableList<FetchStickersGraphQLModels$FetchDownloadedStickerPackIdsQueryModel$StickerStoreModel$TrayPacksModel$NodesModel> nodes;
}
