package com.facebook.location;

import javax.annotation.Nullable;

/**
 * The place a point resolves to: its neighborhood, city, state and country. Any part may be
 * unknown (null).
 */
public class GeolocationInfo {
  @Nullable public final String neighborhood;
  @Nullable public final String city;
  @Nullable public final String state;
  @Nullable public final String country;
  /** The two letter ISO code of the country, e.g. "US". */
  @Nullable public final String countryCode;

  public GeolocationInfo(
      @Nullable String neighborhood,
      @Nullable String city,
      @Nullable String state,
      @Nullable String country,
      @Nullable String countryCode) {
    this.neighborhood = neighborhood;
    this.city = city;
    this.state = state;
    this.country = country;
    this.countryCode = countryCode;
  }
}
