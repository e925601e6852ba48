/*
 * Runs location work in the background when a composer opens, through prefetchLocation, which does
 * nothing unless the composer type and entry point qualify and the presenter is not disabled.
 * Callers set the composer type, entry point and listener before calling it. A null composer type
 * throws NullPointerException in the switch, and the listener is checked for null. Location and
 * places requests go through the shared executor, and their results return through the two
 * callback classes. Those classes read and write the package-visible fields location, listener,
 * logger and checkinLocationCache, and call fetchPlaces. cancel stops that executor work.
 */
package com.facebook.composer;

import android.location.Location;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.composer.analytics.ComposerLocationProductsPresenterLogger;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.model.ComposerEntryPoint;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.location.FbLocationManagerParams;
import com.facebook.location.FbLocationOperation;
import com.facebook.location.FbLocationOperationParams;
import com.facebook.location.FbLocationStatus;
import com.facebook.location.FbLocationStatusUtil;
import com.facebook.places.abtest.ComposerPrefetchLocationTuningExperiment$Config;
import com.facebook.places.checkin.ipc.SearchType;
import com.facebook.places.checkin.protocol.AppSessionLocationCache;
import com.facebook.places.checkin.protocol.CheckinLocationCache;
import com.facebook.places.checkin.protocol.CheckinSearchResultsLoader;
import com.facebook.places.checkin.protocol.CheckinSearchResultsLoaderMethodAutoProvider;
import com.facebook.places.checkin.protocol.PlacePickerFetchParams;
import com.facebook.places.checkin.protocol.PlacePickerFetchParams$Builder;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.places.future.SimpleExecutor;
import com.facebook.tagging.conversion.FriendSuggestionsRunner;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * This is a presenter that prefetches location products.  It goes through a series of steps:
 * <p/>
 * If a cached location is set, we run a search to fetch nearby places for that location.
 * <p/>
 * 1. Fetch friend suggestions from {@link com.facebook.tagging.conversion.FriendSuggestionsRunner},
 *    unless disabled.
 * 2. Get the current location, either from
 *    {@link com.facebook.places.checkin.protocol.AppSessionLocationCache} or from a location
 *    operation, and fetch nearby places for it.
 */

public class ComposerLocationProductsPresenter {
  /**
   * Package-visible so the location callback can tag its error log with this class.
   */
  static final Class<?> logClass = ComposerLocationProductsPresenter.class;
  private static final CallerContext callerContext
      = new CallerContext(logClass, "composer");

  /**
   * Used as-is whenever the tuning experiment is off: high accuracy and no other limits.
   */
  @VisibleForTesting
  static final FbLocationOperationParams defaultOperationParams =
      FbLocationOperationParams.newBuilder(FbLocationManagerParams.Priority.HIGH_ACCURACY).build();

  /**
   * When non-null, prefetchLocation runs an extra places search for it, flagged as prefetch,
   * before it asks for a fresh fix.
   */
  @Nullable
  private Location cachedLocation = null;
  /**
   * Written only by the location callback on success; the app-session cache path leaves it
   * unchanged.
   */
  Location location;

  private boolean disabled;
  /**
   * Must be non-null once prefetchLocation passes its gate, because it is dereferenced without
   * further checks.
   */
  ComposerLocationProductsPresenter$Listener listener;
  private ComposerType composerType;
  private ComposerEntryPoint entryPoint;
  private String sessionId;

  private final Provider<FbLocationOperation> locationOperationProvider;
  private final SimpleExecutor executor;
  /**
   * Package-visible so the location callback can store each new fix here.
   */
  final CheckinLocationCache checkinLocationCache;
  private final FbLocationStatusUtil locationStatusUtil;
  private final CheckinSearchResultsLoader searchResultsLoader;
  private final FriendSuggestionsRunner friendSuggestionsRunner;
  private final PlacesFeatures placesFeatures;
  /**
   * Shared with both callbacks so that request, success and failure logs all go to one place.
   */
  final ComposerLocationProductsPresenterLogger logger;
  private final AppSessionLocationCache appSessionLocationCache;

  /**
   * Arguments are positional, so their order must match the constructor's parameter list.
   */
  private static ComposerLocationProductsPresenter createInstance(InjectorLike injector) {
    return new ComposerLocationProductsPresenter(
        FbLocationOperation.getProvider(injector),
        SimpleExecutor.getInstance(injector),
        CheckinLocationCache.getInstance(injector),
        FbLocationStatusUtil.getInstance(injector),
        FriendSuggestionsRunner.getInstance(injector),
        PlacesFeatures.getInstance(injector),
        ComposerLocationProductsPresenterLogger.getInstance(injector),
        AppSessionLocationCache.getInstance(injector),
        CheckinSearchResultsLoaderMethodAutoProvider.getInstance(injector)
    );
  }

  public static ComposerLocationProductsPresenter create(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ComposerLocationProductsPresenter(
      Provider<FbLocationOperation> locationOperationProvider,
      SimpleExecutor executor,
      CheckinLocationCache checkinLocationCache,
      FbLocationStatusUtil locationStatusUtil,
      FriendSuggestionsRunner friendSuggestionsRunner,
      PlacesFeatures placesFeatures,
      ComposerLocationProductsPresenterLogger logger,
      AppSessionLocationCache appSessionLocationCache,
      CheckinSearchResultsLoader searchResultsLoader
  ) {
    this.locationOperationProvider = locationOperationProvider;
    this.executor = executor;
    this.checkinLocationCache = checkinLocationCache;
    this.locationStatusUtil = locationStatusUtil;
    this.searchResultsLoader = searchResultsLoader;
    this.friendSuggestionsRunner = friendSuggestionsRunner;
    this.placesFeatures = placesFeatures;
    this.logger = logger;
    this.appSessionLocationCache = appSessionLocationCache;
  }

  public final void setListener(ComposerLocationProductsPresenter$Listener listener) {
    this.listener = listener;
  }

  public final void setDisabled(boolean disabled) {
    this.disabled = disabled;
  }

  public final void setComposerType(ComposerType composerType) {
    this.composerType = composerType;
  }

  public final void setEntryPoint(ComposerEntryPoint entryPoint) {
    this.entryPoint = entryPoint;
  }

  public final void setCachedLocation(Location location) {
    this.cachedLocation = location;
  }

  /**
   * Also forwards the id to the logger so later log events carry it.
   */
  public final void setSessionId(String sessionId) {
    this.sessionId = sessionId;
    logger.setSessionId(sessionId);
  }

  /**
   * Only STATUS, SHARE and SELL qualify; for example STATUS with CHECK_IN gives false, STATUS with
   * any other entry point gives true, and LIFE_EVENT falls through to false. The entry point is
   * read only for STATUS.
   */
  public static boolean shouldPrefetchLocation(ComposerType composerType,
      ComposerEntryPoint entryPoint) {
    switch (composerType) {
      case STATUS:
        switch (entryPoint) {
          case CHECK_IN:
            return false;
        }
        return true;

      case SHARE:
      case SELL:
        return true;
    }
    return false;
  }

  public final void prefetchLocation() {
    // The gate comes before the null check, so unsupported or disabled composers need no listener.
    if (!shouldPrefetchLocation(composerType, entryPoint) || disabled) {
      return;
    }
    Preconditions.checkNotNull(listener);
    // The cached-location search does not replace the fresh fetch below; both can run, logging one
    // places request with prefetch true and later one with false.
    if (cachedLocation != null) {
      fetchPlaces(cachedLocation, true);
    }
    if (!placesFeatures.getPrefetchLocationConfig().disableFriendSuggestionsPrefetch) {
      // A null callback means the suggestions result is not observed here.
      friendSuggestionsRunner.fetchSuggestions((FutureCallback) null);
    }
    // Availability is always judged at high accuracy, even when buildOperationParams later asks
    // for balanced power.
    if (locationStatusUtil.getStatus(FbLocationManagerParams.Priority.HIGH_ACCURACY).state
        != FbLocationStatus.State.OKAY) {
      listener.onLocationUnavailable();
    } else {
      fetchLocation();
    }
  }

  public final void logFetchResult(boolean success) {
    logger.logFetchResult(success);
  }

  /**
   * Both the location operation and every places search were submitted to this executor.
   */
  public final void cancel() {
    executor.cancelAll();
  }

  /**
   * The app-session path skips the location request logs, leaves presenter.location and the
   * check-in cache unchanged, and reports the fix to the listener at once. Only the operation path
   * goes through the callback.
   */
  private void fetchLocation() {
    if (placesFeatures.getPrefetchLocationConfig().useAppSessionLocationCache
        && appSessionLocationCache.getLocation() != null) {
      Location placeLocation = appSessionLocationCache.getLocation().getLocation();
      listener.onLocationReceived(placeLocation);
      fetchPlaces(placeLocation, false);
    } else {
      FbLocationOperation locationOp = locationOperationProvider.get();
      // The operation is started before it is handed to the executor, which then waits on it and
      // calls the callback.
      locationOp.start(buildOperationParams(), callerContext);
      logger.logLocationRequest(ComposerLocationProductsPresenterLogger.Mode.REQUESTED);
      executor.submit(locationOp, new ComposerLocationProductsPresenter$1(this));
    }
  }

  /**
   * Package-visible so the location callback can start the search; the search type is STATUS
   * whatever the composer type is.
   */
  void fetchPlaces(Location location, final boolean prefetch) {
    logger.logPlacesRequest(prefetch, ComposerLocationProductsPresenterLogger.Mode.REQUESTED);
    PlacePickerFetchParams params = new PlacePickerFetchParams$Builder()
        .setLocation(location)
        .setSearchType(SearchType.STATUS)
        .setIsPrefetch(prefetch)
        .build();

    executor.submit(
        searchResultsLoader.loadResults(params),
        new ComposerLocationProductsPresenter$2(this, prefetch)
    );
  }

  /**
   * The priority comes from useBalancedPower, and the remaining fields are copied from the config.
   * For example ageLimitSeconds 90 becomes 90000 ms, computed in long arithmetic by the 1000L
   * factor so that large values do not overflow an int.
   */
  private FbLocationOperationParams buildOperationParams() {
    ComposerPrefetchLocationTuningExperiment$Config config =
        placesFeatures.getPrefetchLocationConfig();
    if (!config.enabled) {
      return defaultOperationParams;
    }

    return FbLocationOperationParams.newBuilder(config.useBalancedPower
            ? FbLocationManagerParams.Priority.BALANCED_POWER_AND_ACCURACY
            : FbLocationManagerParams.Priority.HIGH_ACCURACY)
        .setTimeoutMs(config.timeoutMs)
        .setAccuracyLimitMeters((float)config.desiredAccuracyMeters)
        .setAgeLimitMs(config.ageLimitSeconds * 1000L)
        .build();
  }
}
