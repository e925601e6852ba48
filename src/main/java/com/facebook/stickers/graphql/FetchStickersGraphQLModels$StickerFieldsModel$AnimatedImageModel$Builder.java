package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code AnimatedImageModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$StickerFieldsModel$AnimatedImageModel$Builder {
  @Nullable
  public String uri;
}
