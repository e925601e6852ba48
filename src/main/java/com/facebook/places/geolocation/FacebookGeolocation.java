package com.facebook.places.geolocation;

/**
 * The city and the street the server names for a location.
 */
public class FacebookGeolocation {

  public final String city;
  public final String streetName;

  public FacebookGeolocation(String city, String streetName) {
    this.city = city;
    this.streetName = streetName;
  }
}
