/*
 * Stand-in for the Facebook maps engine's MyLocationHelper (com.facebook.android.maps.internal),
 * part of the map engine that is not rebuilt here: while enabled, it listens to the platform's
 * location providers and tells the map each new position.
 */
package com.facebook.android.maps.internal;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.android.maps.FacebookMap;

public class MyLocationHelper implements LocationListener {

  private final LocationManager locationManager;
  private FacebookMap.OnMyLocationChangeListener listener;
  private Location myLocation;
  private boolean enabled;

  public MyLocationHelper(Context context) {
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  public void setOnMyLocationChangeListener(FacebookMap.OnMyLocationChangeListener listener) {
    this.listener = listener;
  }

  public Location getMyLocation() {
    return myLocation;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    if (this.enabled == enabled) {
      return;
    }
    this.enabled = enabled;
    if (locationManager == null) {
      return;
    }
    try {
      if (enabled) {
        for (String provider : locationManager.getProviders(true)) {
          locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
          Location last = locationManager.getLastKnownLocation(provider);
          if (last != null && (myLocation == null || last.getTime() > myLocation.getTime())) {
            onLocationChanged(last);
          }
        }
      } else {
        locationManager.removeUpdates(this);
      }
    } catch (SecurityException e) {
      // No location permission: the map shows no position.
    }
  }

  @Override
  public void onLocationChanged(Location location) {
    myLocation = location;
    if (listener != null) {
      listener.onMyLocationChange(location);
    }
  }

  @Override
  public void onStatusChanged(String provider, int status, Bundle extras) {
  }

  @Override
  public void onProviderEnabled(String provider) {
  }

  @Override
  public void onProviderDisabled(String provider) {
  }
}
