package com.facebook.places.graphql;

/**
 * Mutable holder passed to the {@code EventMembersModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel$Builder {
  public int count;
}
