/*
 * Callback for the place search started by the prefetch service. On success it tags the results
 * with the prefetch id and source, logs the success and stops the service. On failure it logs a
 * warning and ends the prefetch through finish, which logs it as failed.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.debug.log.BLog;
import com.facebook.places.checkin.models.SearchResults;
import com.google.common.util.concurrent.FutureCallback;

class CheckinPrefetchService$2 implements FutureCallback<SearchResults> {

  final CheckinPrefetchService service;

  CheckinPrefetchService$2(CheckinPrefetchService service) {
    this.service = service;
  }

  @Override
  public void onSuccess(SearchResults results) {
    results.setPrefetchId(this.service.prefetchId);
    results.setPrefetchSource(this.service.prefetchSource.name());
    this.service.prefetcher.logPrefetchSucceeded(this.service.prefetchId,
                                                this.service.prefetchSource.name(), results);
    // Stops the service directly rather than through finish, because finish would log a failure.
    this.service.stopSelf();
  }

  @Override
  public void onFailure(Throwable throwable) {
    BLog.warn(CheckinPrefetchService.logTag, "Place list not retreived", throwable);
    this.service.finish();
  }
}
