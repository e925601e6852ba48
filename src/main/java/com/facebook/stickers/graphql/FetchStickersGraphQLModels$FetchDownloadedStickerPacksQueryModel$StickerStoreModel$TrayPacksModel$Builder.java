package com.facebook.stickers.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TrayPacksModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$Builder {
  @Nullable
  public FetchStickersGraphQLModels$FetchDownloadedStickerPacksQueryModel$StickerStoreModel$TrayPacksModel$PageInfoModel pageInfo;
  @Nullable
  public ImmutableList<FetchStickersGraphQLModels$StickerPackFieldsModel> nodes;
}
