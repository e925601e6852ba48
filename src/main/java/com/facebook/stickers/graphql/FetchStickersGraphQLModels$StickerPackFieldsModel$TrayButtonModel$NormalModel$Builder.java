package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code NormalModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel$Builder {
  @Nullable
  public String uri;
}
