/*
 * Mutable holder whose chaining setters collect latitude, longitude and optional accuracy. build()
 * hands the builder to the Coordinates constructor, which reads the getters and throws
 * IllegalArgumentException when latitude or longitude is still null.
 */
package com.facebook.location;

/**
 * A special builder class to obtain a Coordinates object
 */
public class CoordinatesBuilder {
  private Double latitude;
  private Double longitude;
  private Float accuracy;

  public Double getLatitude() {
    return latitude;
  }

  public CoordinatesBuilder setLatitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

  public Double getLongitude() {
    return longitude;
  }

  public CoordinatesBuilder setLongitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

  public Float getAccuracy() {
    return accuracy;
  }

  public CoordinatesBuilder setAccuracy(Float accuracy) {
    this.accuracy = accuracy;
    return this;
  }

  public Coordinates build() {
    return new Coordinates(this);
  }
}
