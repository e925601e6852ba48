package com.facebook.stickers.graphql;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TaggedStickersModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$Builder {
  @Nullable
  public ImmutableList<FetchStickersGraphQLModels$FetchTrayTaggedStickersWithPreviewsQueryModel$TaggedStickersModel$NodesModel> nodes;
}
