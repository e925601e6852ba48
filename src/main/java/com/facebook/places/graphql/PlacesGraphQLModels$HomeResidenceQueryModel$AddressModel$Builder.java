package com.facebook.places.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code AddressModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel$Builder {
  @Nullable
  public String street;
}
