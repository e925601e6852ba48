package com.facebook.search.pivots.photos.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code EdgesModel} constructor. Every field starts at its default.
 */
public final class FetchPhotoPivotsGraphQLModels$FetchPhotoPivotsModel$SearchPivotsModel$EdgesModel$Builder {
  @Nullable
  public FetchPhotoPivotsGraphQLModels$PhotoPivotModel node;
}
