package com.facebook.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

/**
 * A location fix that nobody can change: the {@link Location} it holds is copied in and out.
 */
public class ImmutableLocation implements Parcelable {
  private final Location location;

  private ImmutableLocation(Location location) {
    this.location = new Location(Preconditions.checkNotNull(location));
  }

  public static ImmutableLocation of(Location location) {
    return new ImmutableLocation(location);
  }

  /** A copy of the fix. */
  public Location getLocation() {
    return new Location(location);
  }

  public double getLatitude() {
    return location.getLatitude();
  }

  public double getLongitude() {
    return location.getLongitude();
  }

  public Optional<Float> getAccuracy() {
    return location.hasAccuracy() ? Optional.of(location.getAccuracy()) : Optional.<Float>absent();
  }

  /** When the fix was taken (ms since the epoch); absent when the source gave no time. */
  public Optional<Long> getTimeMs() {
    return location.getTime() != 0 ? Optional.of(location.getTime()) : Optional.<Long>absent();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(location, flags);
  }

  public static final Parcelable.Creator<ImmutableLocation> CREATOR =
      new Parcelable.Creator<ImmutableLocation>() {
        @Override
        public ImmutableLocation createFromParcel(Parcel source) {
          return new ImmutableLocation(
              (Location) source.readParcelable(Location.class.getClassLoader()));
        }

        @Override
        public ImmutableLocation[] newArray(int size) {
          return new ImmutableLocation[size];
        }
      };
}
