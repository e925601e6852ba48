package com.facebook.places.checkin.protocol;

import com.facebook.inject.InjectorLike;

/**
 * The check-in search loader the app uses: the one that takes prefetched results first.
 */
public final class CheckinSearchResultsLoaderMethodAutoProvider {

  private CheckinSearchResultsLoaderMethodAutoProvider() {
  }

  public static CheckinSearchResultsLoader getInstance(InjectorLike injector) {
    return PrefetchCheckinSearchResultsLoader.getInstance(injector);
  }
}
