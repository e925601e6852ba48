/*
 * Implements the passive location listener interface over Android's LocationManager, which it
 * receives by injection and keeps; it declares no members beyond that field and its constructor.
 */
package com.facebook.location;

import android.location.LocationManager;

import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

/**
 * Implementation of {@link FbLocationPassiveListener} using
 * Android platform.
 */
@ThreadSafe
class AndroidPlatformFbLocationPassiveListener implements FbLocationPassiveListener {
  private final LocationManager locationManager;

  @Inject
  public AndroidPlatformFbLocationPassiveListener(LocationManager locationManager) {
    this.locationManager = locationManager;
  }
}
