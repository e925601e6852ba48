package com.facebook.search.pivots.photos.protocol;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ResultsModel} constructor. Every field starts at its default.
 */
public final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$Builder {
  @Nullable
  public ImmutableList<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel$EdgesModel> edges;
}
