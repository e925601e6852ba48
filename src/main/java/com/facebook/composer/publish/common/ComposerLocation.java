package com.facebook.composer.publish.common;

import android.location.Location;

/** Where the device was when the composer got a location fix, as posts send it. */
public class ComposerLocation {
  public final double latitude;
  public final double longitude;
  public final float accuracy;
  public final long time;

  public ComposerLocation(double latitude, double longitude, float accuracy, long time) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.accuracy = accuracy;
    this.time = time;
  }

  public static ComposerLocation fromLocation(Location location) {
    return new ComposerLocation(location.getLatitude(), location.getLongitude(),
        location.getAccuracy(), location.getTime());
  }
}
