package com.facebook.places.checkin.analytics;

import android.location.Location;
import android.os.Bundle;

import com.facebook.debug.log.BLog;

/**
 * Marks a location with how the place picker got it (preset, cache, test, fresh update), in the
 * location's extras, so that whatever logs the location later can tell its load path.
 */
public class LocationAnalyticsHelper {
  private static final Class<?> logTag = LocationAnalyticsHelper.class;
  public static final String EXTRA_LOAD_PATH = "load_path";

  private final Location location;

  private LocationAnalyticsHelper(Location location) {
    this.location = location;
  }

  public static LocationAnalyticsHelper forLocation(Location location) {
    return new LocationAnalyticsHelper(location);
  }

  public void logLoadPath(LocationAnalyticsHelper$LoadPath loadPath) {
    BLog.debug(logTag, "Location from %s: %s", loadPath, location);
    Bundle extras = location.getExtras() != null ? location.getExtras() : new Bundle();
    extras.putString(EXTRA_LOAD_PATH, loadPath.name());
    location.setExtras(extras);
  }
}
