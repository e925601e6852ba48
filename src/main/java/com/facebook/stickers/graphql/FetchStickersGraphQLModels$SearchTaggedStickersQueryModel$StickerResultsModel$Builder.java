package com.facebook.stickers.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code StickerResultsModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$SearchTaggedStickersQueryModel$StickerResultsModel$Builder {
  @Nullable
  public ImmutableList<FetchStickersGraphQLModels$StickerFieldsModel> nodes;
}
