package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PackModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$StickerFieldsModel$PackModel$Builder {
  @Nullable
  public String id;
}
