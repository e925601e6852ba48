/*
 * Immutable latitude and longitude pair with optional accuracy that travels in a Parcel and
 * converts to and from android.location.Location. Instances come either from CoordinatesBuilder
 * through the package-private constructor, or from the private Parcel constructor used by CREATOR.
 */
package com.facebook.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;

import javax.annotation.concurrent.Immutable;

/**
 * A class to encapsulate location information that can be packaged
 * in as a parcelable
 */
@Immutable
public class Coordinates implements Parcelable {
  public final double latitude;
  public final double longitude;
  public final Float accuracy;

  Coordinates(CoordinatesBuilder builder) {
    // Throws IllegalArgumentException if latitude or longitude is unset; accuracy may stay null.
    Preconditions.checkArgument(
        builder.getLatitude() != null && builder.getLongitude() != null);

    this.latitude = builder.getLatitude();
    this.longitude = builder.getLongitude();
    this.accuracy = builder.getAccuracy();
  }

  public static CoordinatesBuilder newBuilder() {
    return new CoordinatesBuilder();
  }

  /**
   * A null Location maps to null. Otherwise all three values are copied, so accuracy is never null
   * on this path.
   */
  public static Coordinates fromLocation(Location location) {
    if (location == null) {
      return null;
    }

    return newBuilder()
        .setLatitude(location.getLatitude())
        .setLongitude(location.getLongitude())
        .setAccuracy(location.getAccuracy())
        .build();
  }

  public Location toLocation() {
    Location location = new Location("");
    location.setLatitude(latitude);
    location.setLongitude(longitude);

    // A null accuracy leaves the Location's accuracy unset.
    if (accuracy != null) {
      location.setAccuracy(accuracy);
    }

    return location;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(latitude);
    dest.writeDouble(longitude);
    // writeValue keeps a null accuracy, which readValue restores. The Parcel constructor must read
    // in the same order: latitude, longitude, accuracy.
    dest.writeValue(accuracy);
  }

  private Coordinates(Parcel source) {
    latitude = source.readDouble();
    longitude = source.readDouble();
    accuracy = (Float) source.readValue(null);
  }

  public static final Parcelable.Creator<Coordinates> CREATOR =
      new Parcelable.Creator<Coordinates>() {
        @Override
        public Coordinates createFromParcel(Parcel source) {
          return new Coordinates(source);
        }
        @Override
        public Coordinates[] newArray(int size) {
          return new Coordinates[size];
        }
  };
}
