package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TrayButtonModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$Builder {
  @Nullable
  public FetchStickersGraphQLModels$StickerPackFieldsModel$TrayButtonModel$NormalModel normal;
}
