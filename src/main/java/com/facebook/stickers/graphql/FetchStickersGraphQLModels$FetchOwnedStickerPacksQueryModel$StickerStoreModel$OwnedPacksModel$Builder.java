package com.facebook.stickers.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code OwnedPacksModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$Builder {
  @Nullable
  public FetchStickersGraphQLModels$FetchOwnedStickerPacksQueryModel$StickerStoreModel$OwnedPacksModel$PageInfoModel pageInfo;
  @Nullable
  public ImmutableList<FetchStickersGraphQLModels$StickerPackFieldsModel> nodes;
}
