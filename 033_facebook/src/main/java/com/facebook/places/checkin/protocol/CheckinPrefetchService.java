/*
 * Runs place-picker searches in the background and reports each outcome through CheckinPrefetcher.
 * Each start command reads params, source and id from the intent extras, drops params that clash
 * with a pending request, and otherwise searches at once when location is skipped or cached, or
 * first asks the location service for a fix. Each accepted request stays in pendingParams until
 * its search succeeds or a step fails; the service stops itself once that list is empty and
 * cancels outstanding work when destroyed.
 */
package com.facebook.places.checkin.protocol;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.facebook.base.service.FbService;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.log.BLog;
import com.facebook.inject.FbInjector;
import com.facebook.location.FbLocationManagerParams;
import com.facebook.location.FbLocationOperation;
import com.facebook.location.FbLocationOperationParams;
import com.facebook.location.ImmutableLocation;
import com.facebook.places.checkin.models.SearchResults;
import com.facebook.places.common.MockDeps;
import com.facebook.places.future.SimpleExecutor;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A background service for pre-fetching the place picker list
 */
public class CheckinPrefetchService extends FbService {
  final static Class<?> logTag = CheckinPrefetchService.class;
  private final static CallerContext callerContext = new CallerContext(
      CheckinPrefetchService.class, "checkin");

  /**
   * These fields are filled by injectFields from onCreate.
   */
  @Inject PlacePickerSearch placePickerSearch;
  @Inject Provider<FbLocationOperation> locationOperationProvider;
  @Inject SimpleExecutor executor;
  @Inject CheckinLocationCache locationCache;
  @Inject CheckinPrefetcher prefetcher;

  /**
   * Requests started but not yet finished. Callbacks remove their own params;
   * PlacePickerFetchParams does not override equals, so removal matches by reference.
   */
  final List<PlacePickerFetchParams> pendingParams = Lists.newArrayList();

  /** The id and source of the latest start command. */
  String prefetchId;
  /**
   * Overwritten by every start command, including ones whose params shouldFetch rejects;
   * searchPlaces and finish use these latest values.
   */
  CheckinPrefetcher$PrefetchSource prefetchSource;

  @Override
  public void onCreate() {
    super.onCreate();
    // Must run before any start command, since onStartCommand uses the injected fields.
    injectService(CheckinPrefetchService.class, this);
    MockDeps.apply(this);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, final int startId) {
    // The extras are read without null checks, so the intent has to carry the extras that
    // CheckinPrefetcher.prefetch puts on it.
    CheckinPrefetcher$PrefetchSource source = (CheckinPrefetcher$PrefetchSource) intent.getExtras().get(
        CheckinPrefetcher.EXTRA_PREFETCH_SOURCE);
    final String prefetchId = (String) intent.getExtras().get(CheckinPrefetcher.EXTRA_PREFETCH_ID);
    final PlacePickerFetchParams params =
        (PlacePickerFetchParams) intent.getExtras().get(CheckinPrefetcher.EXTRA_PREFETCH_LOCATION);
    this.prefetchId = prefetchId;
    this.prefetchSource = source;
    if (shouldFetch(params)) {
      pendingParams.add(params);
      if (params.isSkipLocation()) {
        fetchPlaces(prefetchId, source, params);
      } else if (locationCache.getLocation() != null) {
        params.setLocation(locationCache.getLocation());
        fetchPlaces(prefetchId, source, params);
      } else {
        fetchLocation(prefetchId, source, params);
      }
    }
    // START_NOT_STICKY: if the process is killed, the system does not recreate the service unless
    // new start intents are pending.
    return START_NOT_STICKY;
  }

  /**
   * Check for whether or not to fetch for the given location and search type.
   */
  private boolean shouldFetch(PlacePickerFetchParams params) {
    // With no pending requests this returns true. If neither the pending nor the new params skip
    // location, it returns false at once. When either one skips location, it returns false only if
    // both carry equal non-null locations; for example, a skip-location request with no location
    // passes that check.
    for (PlacePickerFetchParams pendingParams : pendingParams) {
      if (pendingParams.isSkipLocation() || params.isSkipLocation()) {
        if (pendingParams.getLocation() != null && params.getLocation() != null) {
          if (pendingParams.getLocation().equals(params.getLocation())) {
            return false;
          }

        }
      } else {
        return false;
      }
    }
    return true;
  }

  private void fetchLocation(
      final String prefetchId,
      final CheckinPrefetcher$PrefetchSource source,
      final PlacePickerFetchParams params) {
    FbLocationOperation locationOperation = locationOperationProvider.get();
    // Asks for one fix at balanced power and accuracy. The operation is started first and then
    // handed to the executor, which calls back with the result.
    FbLocationOperationParams locationOperationParams =
        FbLocationOperationParams.newBuilder(FbLocationManagerParams.Priority.BALANCED_POWER_AND_ACCURACY)
            .build();
    locationOperation.start(locationOperationParams, callerContext);
    executor.submit(locationOperation, new FutureCallback<ImmutableLocation>() {
      @Override
      public void onSuccess(ImmutableLocation location) {
        // A null result is treated as a failure: the request is removed and logged as failed
        // without any search.
        if (location != null) {
          Location asLocation = location.getLocation();
          // Caching the fix lets start commands within the next ten minutes skip the location
          // request.
          locationCache.setLocation(asLocation);
          params.setLocation(asLocation);
          fetchPlaces(prefetchId, source, params);
        } else {
          finishRequest(prefetchId, source, params);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        BLog.warn(logTag, "Location not retrieved", t);
        finishRequest(prefetchId, source, params);
      }
    });
  }

  /**
   * After location is retrieved, run the place picker query.
   */
  final void fetchPlaces(
      final String prefetchId,
      final CheckinPrefetcher$PrefetchSource source,
      final PlacePickerFetchParams params) {
    placePickerSearch.search(params, new FutureCallback<SearchResults>() {
      @Override
      public void onSuccess(SearchResults result) {
        // The request leaves the pending list before logging, and the service stops only if no
        // other request is still waiting.
        pendingParams.remove(params);
        result.setPrefetchId(prefetchId);
        // source must be non-null here, because name() is called on it.
        result.setPrefetchSource(source.name());
        prefetcher.logPrefetchSucceeded(prefetchId, source.name(), result);
        if (pendingParams.isEmpty()) {
          CheckinPrefetchService.this.stopSelf();
        }
      }

      @Override
      public void onFailure(Throwable t) {
        BLog.warn(logTag, "Place list not retreived", t);
        finishRequest(prefetchId, source, params);
      }
    });
  }

  /** Searches around the cached location for the latest start command. */
  final void searchPlaces() {
    // Fresh params keep the defaults (empty query, STATUS search), and the location is null if the
    // cached fix has gone stale.
    PlacePickerFetchParams params = new PlacePickerFetchParams();
    params.setLocation(locationCache.getLocation());
    pendingParams.add(params);
    fetchPlaces(prefetchId, prefetchSource, params);
  }

  /** Logs the latest start command's prefetch as failed; stops once nothing is pending. */
  final void finish() {
    // Unlike finishRequest, this removes nothing from pendingParams, so it stops the service only
    // if the list is already empty.
    prefetcher.logPrefetchFailed(prefetchId, prefetchSource.name());
    if (pendingParams.isEmpty()) {
      stopSelf();
    }
  }

  final void finishRequest(
      String prefetchId,
      CheckinPrefetcher$PrefetchSource source,
      PlacePickerFetchParams params) {
    pendingParams.remove(params);
    prefetcher.logPrefetchFailed(prefetchId, source.name());
    if (pendingParams.isEmpty()) {
      stopSelf();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels outstanding location and search work whenever the service goes away, whether through
    // stopSelf or through the system.
    executor.cancelAll();
    placePickerSearch.cancelPendingRequests();
  }

  private static <T extends Context> void injectService(Class<T> cls, T instance) {
      injectFields(cls, instance, instance);
  }
    
  /**
   * Sets each dependency from the FbInjector bound to rootContext; the instance must be a
   * CheckinPrefetchService, or the cast fails.
   */
  private static void injectFields(Class cls, Object instance, Context rootContext) {
      FbInjector injector = FbInjector.get(rootContext);
      CheckinPrefetchService checkinPrefetchService = (CheckinPrefetchService) instance;
      checkinPrefetchService.placePickerSearch = PlacePickerSearch.getInstance(injector);
      checkinPrefetchService.locationOperationProvider = FbLocationOperation.getProvider(injector);
      checkinPrefetchService.executor = SimpleExecutor.getInstance(injector);
      checkinPrefetchService.locationCache = CheckinLocationCache.getInstance(injector);
      checkinPrefetchService.prefetcher = CheckinPrefetcher.getInstance(injector);
  }
}
