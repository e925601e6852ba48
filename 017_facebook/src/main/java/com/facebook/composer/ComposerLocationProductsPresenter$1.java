/*
 * Handles the outcome of the device location request that the presenter submits to its executor
 * when no app-session location is used. On success it logs the request as succeeded and stores the
 * fix on the presenter and in the check-in location cache. It then tells the listener and starts a
 * non-prefetch places search for that fix. On failure it only logs, so the listener hears nothing.
 */
package com.facebook.composer;

import com.facebook.composer.analytics.ComposerLocationProductsPresenterLogger;
import com.facebook.debug.log.BLog;
import com.facebook.location.ImmutableLocation;
import com.google.common.util.concurrent.FutureCallback;

class ComposerLocationProductsPresenter$1 implements FutureCallback<ImmutableLocation> {
  final ComposerLocationProductsPresenter presenter;

   ComposerLocationProductsPresenter$1(ComposerLocationProductsPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Sets presenter.location first because the cache write, the listener call and the places search
   * all read it back from the presenter.
   */
  private void onLocationReceived(ImmutableLocation location) {
    presenter.logger.logLocationRequest(ComposerLocationProductsPresenterLogger.Mode.SUCCEEDED);
    presenter.location = location.getLocation();
    presenter.checkinLocationCache.setLocation(presenter.location);
    presenter.listener.onLocationReceived(presenter.location);
    // Passing false marks this as the search for a live fix, as opposed to the search for the
    // cached location, which uses true.
    presenter.fetchPlaces(presenter.location, false);
  }

  @Override
  public void onSuccess(ImmutableLocation result) {
    onLocationReceived(result);
  }

  @Override
  public void onFailure(Throwable t) {
    BLog.error(ComposerLocationProductsPresenter.logClass, "Location not received", t);
    presenter.logger.logLocationRequest(ComposerLocationProductsPresenterLogger.Mode.FAILED);
  }
}
