package com.facebook.search.pivots.photos.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ImageModel} constructor. Every field starts at its default.
 */
public final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel$NodeModel$ImageModel$Builder {
  @Nullable
  public String uri;
  public int height;
  public int width;
}
