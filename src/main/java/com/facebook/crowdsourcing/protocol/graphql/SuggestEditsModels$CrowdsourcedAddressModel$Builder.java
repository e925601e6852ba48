package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CrowdsourcedAddressModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedAddressModel$Builder {
  @Nullable
  public String street;
  @Nullable
  public String zip;
  @Nullable
  public SuggestEditsModels$CrowdsourcedAddressModel$CityModel city;
}
