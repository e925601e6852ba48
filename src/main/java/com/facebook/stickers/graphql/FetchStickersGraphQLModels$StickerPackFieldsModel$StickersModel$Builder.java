package com.facebook.stickers.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code StickersModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$Builder {
  @Nullable
  public ImmutableList<FetchStickersGraphQLModels$StickerPackFieldsModel$StickersModel$NodesModel> nodes;
}
