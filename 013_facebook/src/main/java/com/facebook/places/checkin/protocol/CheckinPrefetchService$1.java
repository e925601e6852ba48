/*
 * Callback for the location lookup started by the prefetch service: a non-null location is stored
 * in the shared location cache and starts the place search, while a null result or a failure ends
 * the prefetch as failed.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.debug.log.BLog;
import com.facebook.location.ImmutableLocation;
import com.google.common.util.concurrent.FutureCallback;

class CheckinPrefetchService$1 implements FutureCallback<ImmutableLocation> {

  final CheckinPrefetchService service;

  CheckinPrefetchService$1(CheckinPrefetchService service) {
    this.service = service;
  }

  @Override
  public void onSuccess(ImmutableLocation location) {
    if (location != null) {
      this.service.locationCache.setLocation(location.getLocation());
      // searchPlaces reads its location back from the cache, so the cache must be filled before
      // this call.
      this.service.searchPlaces();
      return;
    }
    this.service.finish();
  }

  @Override
  public void onFailure(Throwable throwable) {
    BLog.warn(CheckinPrefetchService.logTag, "Location not retrieved", throwable);
    this.service.finish();
  }
}
