package com.facebook.search.pivots.photos.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FragmentsModel} constructor. Every field starts at its default.
 */
public final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel$Builder {
  @Nullable
  public String text;
  @Nullable
  public String grammarType;
}
