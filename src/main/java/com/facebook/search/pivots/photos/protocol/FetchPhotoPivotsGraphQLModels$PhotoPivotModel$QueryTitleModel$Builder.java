package com.facebook.search.pivots.photos.protocol;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code QueryTitleModel} constructor. Every field starts at its default.
 */
public final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$Builder {
  @Nullable
  public String text;
  @Nullable
  public ImmutableList<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel> fragments;
}
