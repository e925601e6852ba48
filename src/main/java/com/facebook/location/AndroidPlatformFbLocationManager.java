/*
 * Feeds BaseFbLocationManager from Android's LocationManager. doStart passes on the last known fix
 * of each enabled provider of the requested priority and registers one listener for its updates,
 * and doStop removes that listener. A SecurityException becomes a LOCATION_UNAVAILABLE error.
 */
package com.facebook.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.common.executors.ForLightweightTaskHandlerThread;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.time.Clock;
import com.facebook.performancelogger.PerformanceLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * {@link FbLocationManager} on the Android platform's {@link LocationManager}: it hands on the
 * last known fix of each provider of the priority, then every update, until stopped.
 */
public class AndroidPlatformFbLocationManager extends BaseFbLocationManager {
  private final LocationManager locationManager;

  /**
   * One listener serves every provider, so a single removeUpdates in doStop ends them all.
   */
  private final LocationListener listener = new LocationListener() {
    @Override
    public void onLocationChanged(Location location) {
      handleLocation(ImmutableLocation.of(location));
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
  };

  @Inject
  public AndroidPlatformFbLocationManager(
      FbLocationStatusUtil statusUtil,
      Clock clock,
      @ForLightweightTaskHandlerThread ScheduledExecutorService scheduler,
      @ForUiThread Provider<? extends ExecutorService> uiExecutorProvider,
      LocationManager locationManager,
      PerformanceLogger perfLogger) {
    // The method reference defers Provider.get until the base class calls it, so the UI executor
    // is not obtained here.
    super(statusUtil, clock, scheduler, uiExecutorProvider::get, perfLogger);
    this.locationManager = locationManager;
  }

  @Override
  protected void doStart(FbLocationManagerParams params) {
    // The try wraps the whole loop: a SecurityException from one provider stops the rest, while
    // listeners already registered stay until doStop.
    try {
      for (String provider : FbLocationStatusUtil.getProviders(params.priority)) {
        if (!locationManager.isProviderEnabled(provider)) {
          continue;
        }
        Location lastKnown = locationManager.getLastKnownLocation(provider);
        if (lastKnown != null) {
          handleLocation(ImmutableLocation.of(lastKnown));
        }
        // A zero minimum time and distance ask for every fix the provider produces; callbacks run
        // on the main thread's looper.
        locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
      }
    } catch (SecurityException e) {
      handleError(new FbLocationManagerException(
          FbLocationManagerException.Type.LOCATION_UNAVAILABLE));
    }
  }

  @Override
  protected void doStop() {
    locationManager.removeUpdates(listener);
  }
}
