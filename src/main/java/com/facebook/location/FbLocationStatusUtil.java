/*
 * Decides whether a location request can run now. getStatus checks the location permissions first
 * and, only when one is held, asks the system LocationManager about each provider that
 * getProviders lists for the priority. The result is OKAY when at least one of those providers is
 * on and LOCATION_DISABLED otherwise, and either way it names every provider that was off.
 */
package com.facebook.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.facebook.common.android.LocationManagerMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Tells whether location can be had for a request: the app must hold a location permission and
 * at least one of the providers that the priority uses must be on.
 */
public class FbLocationStatusUtil {
  private final Context context;
  private final LocationManager locationManager;

  public static FbLocationStatusUtil getInstance(InjectorLike injector) {
    return new FbLocationStatusUtil(
        injector.getInstance(Context.class), LocationManagerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public FbLocationStatusUtil(Context context, LocationManager locationManager) {
    this.context = context;
    this.locationManager = locationManager;
  }

  public FbLocationStatus getStatus(FbLocationManagerParams.Priority priority) {
    // Either the fine or the coarse permission is enough; only when both are missing does the
    // status become PERMISSION_DENIED, with an empty provider set and no provider queried.
    if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
      return new FbLocationStatus(FbLocationStatus.State.PERMISSION_DENIED, ImmutableSet.<String>of());
    }
    ImmutableSet.Builder<String> disabled = ImmutableSet.builder();
    boolean anyEnabled = false;
    for (String provider : getProviders(priority)) {
      if (locationManager.isProviderEnabled(provider)) {
        anyEnabled = true;
      } else {
        disabled.add(provider);
      }
    }
    // E.g. HIGH_ACCURACY with GPS off and network on gives OKAY with {gps};
    // BALANCED_POWER_AND_ACCURACY with network off gives LOCATION_DISABLED with {network}.
    return new FbLocationStatus(
        anyEnabled ? FbLocationStatus.State.OKAY : FbLocationStatus.State.LOCATION_DISABLED,
        disabled.build());
  }

  /** The providers that a request of this priority listens to. */
  static ImmutableList<String> getProviders(FbLocationManagerParams.Priority priority) {
    return priority == FbLocationManagerParams.Priority.HIGH_ACCURACY
        ? ImmutableList.of(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        : ImmutableList.of(LocationManager.NETWORK_PROVIDER);
  }
}
