package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ThumbnailImageModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$StickerPackFieldsModel$ThumbnailImageModel$Builder {
  @Nullable
  public String uri;
}
