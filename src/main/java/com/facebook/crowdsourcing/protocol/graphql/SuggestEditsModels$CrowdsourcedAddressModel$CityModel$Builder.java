package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CityModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedAddressModel$CityModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String url;
  @Nullable
  public String name;
}
