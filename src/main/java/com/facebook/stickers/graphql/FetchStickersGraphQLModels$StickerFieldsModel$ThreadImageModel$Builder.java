package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ThreadImageModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$StickerFieldsModel$ThreadImageModel$Builder {
  @Nullable
  public String uri;
}
