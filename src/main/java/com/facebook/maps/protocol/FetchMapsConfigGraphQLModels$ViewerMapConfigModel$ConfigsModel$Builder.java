package com.facebook.maps.protocol;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ConfigsModel} constructor. Every field starts at its default.
 */
public final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$Builder {
  @Nullable
  public ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel> nodes;
}
