/*
 * Handles the outcome of a nearby-places search that the presenter submits. It only logs success
 * or failure under the prefetch flag that the search was started with. The search results are
 * never read here.
 */
package com.facebook.composer;

import com.facebook.composer.analytics.ComposerLocationProductsPresenterLogger;
import com.facebook.places.checkin.models.SearchResults;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class ComposerLocationProductsPresenter$2 implements FutureCallback<SearchResults> {
  final ComposerLocationProductsPresenter presenter;
  /**
   * Copied from the fetchPlaces call so that the outcome log matches the REQUESTED log made there.
   */
  final boolean prefetch;

   ComposerLocationProductsPresenter$2(ComposerLocationProductsPresenter presenter,
      boolean prefetch) {
    this.presenter = presenter;
    this.prefetch = prefetch;
  }

  @Override
  public void onSuccess(@Nullable SearchResults result) {
    logResult();
  }

  private void logResult() {
    presenter.logger.logPlacesRequest(prefetch, ComposerLocationProductsPresenterLogger.Mode.SUCCEEDED);
  }

  @Override
  public void onFailure(Throwable t) {
    presenter.logger.logPlacesRequest(prefetch, ComposerLocationProductsPresenterLogger.Mode.FAILED);
  }
}
