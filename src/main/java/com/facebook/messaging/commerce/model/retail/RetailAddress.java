/*
 * Holds one address as immutable fields copied from a RetailAddressBuilder; every string may be
 * null, and the timezone is kept as the given string.
 */
package com.facebook.messaging.commerce.model.retail;

import javax.annotation.Nullable;

/**
 * A shipping address. Latitude and longitude are 0 when unknown.
 */
public class RetailAddress {
  @Nullable public final String street1;
  @Nullable public final String street2;
  @Nullable public final String city;
  @Nullable public final String state;
  @Nullable public final String postalCode;
  @Nullable public final String country;
  @Nullable public final String timezone;
  /**
   * Primitive doubles, so unset coordinates come through as 0.0, never as null.
   */
  public final double latitude;
  public final double longitude;

  RetailAddress(RetailAddressBuilder builder) {
    this.street1 = builder.getStreet1();
    this.street2 = builder.getStreet2();
    this.city = builder.getCity();
    this.state = builder.getState();
    this.postalCode = builder.getPostalCode();
    this.country = builder.getCountry();
    this.timezone = builder.getTimezone();
    this.latitude = builder.getLatitude();
    this.longitude = builder.getLongitude();
  }
}
