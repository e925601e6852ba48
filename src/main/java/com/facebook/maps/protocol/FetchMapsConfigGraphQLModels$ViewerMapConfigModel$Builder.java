package com.facebook.maps.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ViewerMapConfigModel} constructor. Every field starts at its default.
 */
public final class FetchMapsConfigGraphQLModels$ViewerMapConfigModel$Builder {
  @Nullable
  public FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel configs;
}
