package com.facebook.places.checkin.location;

import android.location.Address;
import android.location.Location;

import com.facebook.common.android.GeocoderMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.places.future.SimpleFutures;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Turns a location into a one-line address for the place picker. The lookup runs off the calling
 * thread and the answer comes back on it; cancel drops every lookup not yet delivered.
 */
public class Geocoder {
  private static final Class<?> logTag = Geocoder.class;

  private final android.location.Geocoder androidGeocoder;
  private final SimpleFutures futures;

  public static Geocoder getInstance(InjectorLike injector) {
    return new Geocoder(
        GeocoderMethodAutoProvider.getGeocoder(injector),
        injector.getInstance(SimpleFutures.class));
  }

  @Inject
  public Geocoder(android.location.Geocoder androidGeocoder, SimpleFutures futures) {
    this.androidGeocoder = androidGeocoder;
    this.futures = futures;
  }

  /**
   * Looks up the address of the location; callerName tells in the log which surface asked. The
   * callback gets null when no address is known, and a failure when the lookup fails.
   */
  public void reverseGeocode(
      final Location location,
      final String callerName,
      FutureCallback<String> callback) {
    futures.submitTask(new Callable<String>() {
      @Override
      public String call() throws Exception {
        BLog.debug(logTag, "Reverse geocoding for %s", callerName);
        List<Address> addresses = androidGeocoder.getFromLocation(
            location.getLatitude(), location.getLongitude(), 1);
        return addresses == null || addresses.isEmpty() ? null : formatAddress(addresses.get(0));
      }
    }, callback);
  }

  public void cancel() {
    futures.cancelAll();
  }

  /**
   * The address lines joined with ", "; the locality alone when the address has no lines.
   */
  @Nullable
  static String formatAddress(Address address) {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
      String line = address.getAddressLine(i);
      if (line == null || line.isEmpty()) {
        continue;
      }
      if (builder.length() > 0) {
        builder.append(", ");
      }
      builder.append(line);
    }
    return builder.length() > 0 ? builder.toString() : address.getLocality();
  }
}
