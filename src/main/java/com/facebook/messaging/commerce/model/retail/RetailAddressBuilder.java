/*
 * Chained builder for RetailAddress: each setter stores its argument unchanged and returns this,
 * and build passes the builder to the RetailAddress constructor, which reads all nine fields
 * through the getters.
 */
package com.facebook.messaging.commerce.model.retail;

public class RetailAddressBuilder {
  private String street1;
  private String street2;
  private String city;
  private String state;
  private String postalCode;
  private String country;
  /**
   * Stored as the given string; nothing here parses or checks it.
   */
  private String timezone;
  /**
   * Double fields default to 0.0, which is how RetailAddress ends up with 0 for an unknown
   * position.
   */
  private double latitude;
  private double longitude;

  public RetailAddressBuilder setStreet1(String street1) {
    this.street1 = street1;
    return this;
  }

  public String getStreet1() {
    return street1;
  }

  public RetailAddressBuilder setStreet2(String street2) {
    this.street2 = street2;
    return this;
  }

  public String getStreet2() {
    return street2;
  }

  public RetailAddressBuilder setCity(String city) {
    this.city = city;
    return this;
  }

  public String getCity() {
    return city;
  }

  public RetailAddressBuilder setState(String state) {
    this.state = state;
    return this;
  }

  public String getState() {
    return state;
  }

  public RetailAddressBuilder setPostalCode(String postalCode) {
    this.postalCode = postalCode;
    return this;
  }

  public String getPostalCode() {
    return postalCode;
  }

  public RetailAddressBuilder setCountry(String country) {
    this.country = country;
    return this;
  }

  public String getCountry() {
    return country;
  }

  public RetailAddressBuilder setTimezone(String timezone) {
    this.timezone = timezone;
    return this;
  }

  public String getTimezone() {
    return timezone;
  }

  public RetailAddressBuilder setLatitude(double latitude) {
    this.latitude = latitude;
    return this;
  }

  public double getLatitude() {
    return latitude;
  }

  public RetailAddressBuilder setLongitude(double longitude) {
    this.longitude = longitude;
    return this;
  }

  public double getLongitude() {
    return longitude;
  }

  /**
   * Each call makes a new address, so one builder can produce an origin and then, after changing
   * fields, a destination, and the two share no state.
   */
  public RetailAddress build() {
    return new RetailAddress(this);
  }
}
