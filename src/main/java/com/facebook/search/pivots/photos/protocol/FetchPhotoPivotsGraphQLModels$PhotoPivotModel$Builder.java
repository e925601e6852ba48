package com.facebook.search.pivots.photos.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PhotoPivotModel} constructor. Every field starts at its default.
 */
public final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$Builder {
  @Nullable
  public String queryFunction;
  @Nullable
  public FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel queryTitle;
  @Nullable
  public FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel results;
}
