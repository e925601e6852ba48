package com.facebook.places.checkin.protocol;

import android.location.Location;

import com.facebook.inject.InjectorLike;
import com.google.common.base.Objects;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The params of the last place search that got an answer. A new search from (as far as its fix
 * can tell) the same place, for the same text and type, runs with those past params instead, so
 * it asks the very query that was answered, and fetched ahead of time, before.
 */
@Singleton
public class PastParamsStore {
  private static PastParamsStore sInstance;

  @Nullable private PlacePickerFetchParams pastParams;

  @Inject
  public PastParamsStore() {
  }

  public static synchronized PastParamsStore getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new PastParamsStore();
    }
    return sInstance;
  }

  public synchronized void save(PlacePickerFetchParams params) {
    pastParams = params;
  }

  /**
   * The past params when they stand for the same search as params, else params themselves.
   */
  public synchronized ListenableFuture<PlacePickerFetchParams> load(PlacePickerFetchParams params) {
    return Futures.immediateFuture(isSameSearch(pastParams, params) ? pastParams : params);
  }

  /**
   * Same text and type, and the past location within the accuracy of the new fix (for example,
   * 40 m away with a fix accurate to 65 m). Two searches without a location are the same.
   */
  private static boolean isSameSearch(
      @Nullable PlacePickerFetchParams past, PlacePickerFetchParams params) {
    if (past == null
        || !Objects.equal(past.getQuery(), params.getQuery())
        || past.getSearchType() != params.getSearchType()) {
      return false;
    }
    Location pastLocation = past.getLocation();
    Location location = params.getLocation();
    if (pastLocation == null || location == null) {
      return pastLocation == null && location == null;
    }
    return location.hasAccuracy() && pastLocation.distanceTo(location) <= location.getAccuracy();
  }
}
