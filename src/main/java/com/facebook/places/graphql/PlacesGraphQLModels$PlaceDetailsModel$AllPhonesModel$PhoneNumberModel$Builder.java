package com.facebook.places.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PhoneNumberModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel$PhoneNumberModel$Builder {
  @Nullable
  public String displayNumber;
}
