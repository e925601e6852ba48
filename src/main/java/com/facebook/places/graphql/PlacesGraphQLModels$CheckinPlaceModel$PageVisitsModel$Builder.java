package com.facebook.places.graphql;

/**
 * Mutable holder passed to the {@code PageVisitsModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel$Builder {
  public int count;
}
