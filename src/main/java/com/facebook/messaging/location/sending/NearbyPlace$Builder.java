/*
 * Fluent builder for NearbyPlace. Each setter stores its value and returns this so calls can be
 * chained, and the getters expose the stored values. build() hands the builder itself to the
 * NearbyPlace constructor, which takes its values from it.
 */
package com.facebook.messaging.location.sending;

import android.net.Uri;

import com.facebook.android.maps.model.LatLng;

import javax.annotation.Nullable;

public class NearbyPlace$Builder {
  private String id;
  private String name;
  private Uri pictureUri;
  private LatLng location;
  /**
   * Distance and address are marked nullable; the other four fields carry no such marking.
   */
  @Nullable private String distance;
  @Nullable private String address;

  public NearbyPlace$Builder setId(String id) {
    this.id = id;
    return this;
  }

  public String getId() {
    return id;
  }

  public NearbyPlace$Builder setName(String name) {
    this.name = name;
    return this;
  }

  public String getName() {
    return name;
  }

  public NearbyPlace$Builder setPictureUri(Uri pictureUri) {
    this.pictureUri = pictureUri;
    return this;
  }

  public Uri getPictureUri() {
    return pictureUri;
  }

  public NearbyPlace$Builder setLocation(LatLng location) {
    this.location = location;
    return this;
  }

  public LatLng getLocation() {
    return location;
  }

  public NearbyPlace$Builder setDistance(@Nullable String distance) {
    this.distance = distance;
    return this;
  }

  @Nullable
  public String getDistance() {
    return distance;
  }

  public NearbyPlace$Builder setAddress(@Nullable String address) {
    this.address = address;
    return this;
  }

  @Nullable
  public String getAddress() {
    return address;
  }

  /**
   * No field is checked here, so any field never set reaches the NearbyPlace constructor as null.
   * The builder can be reused: each call makes a new NearbyPlace from the builder's current
   * values.
   */
  public NearbyPlace build() {
    return new NearbyPlace(this);
  }
}
