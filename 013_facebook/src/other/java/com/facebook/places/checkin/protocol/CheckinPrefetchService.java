package com.facebook.places.checkin.protocol;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.facebook.base.service.FbService;
import com.facebook.inject.FbInjector;
import com.facebook.location.FbLocationManagerParams;
import com.facebook.location.FbLocationOperation;
import com.facebook.location.FbLocationOperationParams;
import com.facebook.places.common.MockDeps;
import com.facebook.places.future.SimpleExecutor;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Pre-fetches the place picker results. On destroy it cleans up:
 *   - Executor
 *   - Place picker search
 */
public class CheckinPrefetchService extends FbService {
  static final Class<?> logTag = CheckinPrefetchService.class;

  @Inject
  PlacePickerSearch placePickerSearch;

  @Inject
  Provider<FbLocationOperation> locationOperationProvider;

  @Inject
  SimpleExecutor executor;

  @Inject
  CheckinLocationCache locationCache;

  @Inject
  CheckinPrefetcher prefetcher;

  /**
   * The source and id are overwritten by every start command, so the callbacks and finish() report
   * the values of the latest command.
   */
  CheckinPrefetcher$PrefetchSource prefetchSource;

  String prefetchId;

  // Whether the prefetch has already been started by an earlier start command.
  private boolean prefetchStarted = false;

  @Override
  public void onCreate() {
    super.onCreate();

    inject(CheckinPrefetchService.class, this);
    MockDeps.apply(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // The intent must carry extras; getExtras() is dereferenced directly. The source is later read
    // with name(), so it must be present.
    prefetchSource =
        (CheckinPrefetcher$PrefetchSource) intent.getExtras().get(
            "com.facebook.places.checkin.prefetch_source");

    prefetchId = (String) intent.getExtras().get("com.facebook.places.checkin.prefetch_id");

    // Only the first start command begins work. Later commands only replace the source and id.
    if (!prefetchStarted) {
      // A fresh cached location skips the location request.
      if (locationCache.getLocation() == null) {
        fetchLocation();
      } else {
        searchPlaces();
      }

      prefetchStarted = true;
    }

    // The system does not recreate this service after killing it.
    return START_NOT_STICKY;
  }

  private void fetchLocation() {
    FbLocationOperation locationOperation = locationOperationProvider.get();
    locationOperation.start(
        FbLocationOperationParams.builder(
            FbLocationManagerParams.Priority.BALANCED_POWER_AND_ACCURACY).build());

    // The callback caches the location and searches, or calls finish() on failure.
    executor.addCallback((ListenableFuture) locationOperation, new CheckinPrefetchService$1(this));
  }

  final void searchPlaces() {
    // Any search still running is cancelled before a new one starts.
    placePickerSearch.cancel();

    PlacePickerFetchParams fetchParams = new PlacePickerFetchParams();
    // The cache is read again here. If it expired since the check in onStartCommand, the location
    // is null.
    fetchParams.setLocation(locationCache.getLocation());
    placePickerSearch.search(
        fetchParams,
        new CheckinPrefetchService$2(this));
  }

  /**
   * All failure paths end here: the failure is logged under the current id and source, then the
   * service stops.
   */
  final void finish() {
    prefetcher.logPrefetchFailed(prefetchId, prefetchSource.name());
    stopSelf();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Cancelling here keeps pending location and search callbacks from touching the service after
    // it is destroyed.
    executor.cancelAll();
    placePickerSearch.cancel();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Injects the @Inject fields of the given instance.
   *
   * @param clazz The class of the instance.
   * @param instance The instance to inject, also used as the context.
   */
  private static <T extends Context> void inject(Class<T> clazz, T instance) {
    // The service is both the object being injected and the context that selects the scope.
    injectFields(clazz, instance, instance);
  }

  /**
   * @param baseClass The class of the instance.
   * @param instance An instance of the receiver of the inject call.
   * @param context The context to use for determining scope.
   */
  private final static void injectFields(Class baseClass, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    CheckinPrefetchService self = (CheckinPrefetchService) instance;
    self.placePickerSearch = PlacePickerSearch.getInstance(injector);
    self.locationOperationProvider = FbLocationOperation.getProvider(injector);
    self.executor = (SimpleExecutor) SimpleExecutor.getInstance(injector);
    self.locationCache = (CheckinLocationCache) CheckinLocationCache.getInstance(injector);
    self.prefetcher = (CheckinPrefetcher) CheckinPrefetcher.getInstance(injector);
  }
}
