package com.facebook.places.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code AllPhonesModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$Builder {
  @Nullable
  public PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel phoneNumber;
}
