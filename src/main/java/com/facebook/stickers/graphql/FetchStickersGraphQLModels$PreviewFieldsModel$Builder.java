package com.facebook.stickers.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PreviewFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchStickersGraphQLModels$PreviewFieldsModel$Builder {
  @Nullable
  public FetchStickersGraphQLModels$PreviewFieldsModel$PreviewImageModel previewImage;
}
