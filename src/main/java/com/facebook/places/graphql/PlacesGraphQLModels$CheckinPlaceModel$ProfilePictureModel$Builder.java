package com.facebook.places.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ProfilePictureModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel$Builder {
  @Nullable
  public String uri;
}
