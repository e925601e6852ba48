package com.facebook.search.pivots.photos.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code EdgesModel} constructor. Every field starts at its default.
 */
public final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$Builder {
  @Nullable
  public FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel node;
}
