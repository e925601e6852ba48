/*
 * Decides which location the places check-in screen works with and pushes it to a
 * LocationPresenter$View. The order of preference is a preset location, then a cached fix under 30
 * minutes old, then a fresh fix from FbLocationManager. Listening is started by onCreate, onStart
 * or onRefresh, and a timeout runnable is posted on a Handler alongside it. The first usable fix
 * is cached, shown, ends listening, and may start a reverse-geocode whose address becomes the
 * status text. Callers must call setPresetLocation before onCreate/onStart and setView before
 * onStart. When non-intrusive errors are enabled, error states go to the view instead of a plain
 * timeout.
 */
package com.facebook.places.checkin.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.android.LocationManagerMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.location.FbLocationManager;
import com.facebook.location.FbLocationManagerCallback;
import com.facebook.location.FbLocationManagerException;
import com.facebook.location.FbLocationManagerMethodAutoProvider;
import com.facebook.location.FbLocationManagerParams;
import com.facebook.location.ImmutableLocation;
import com.facebook.places.checkin.analytics.LocationAnalyticsHelper;
import com.facebook.places.checkin.analytics.LocationAnalyticsHelper$LoadPath;
import com.facebook.places.checkin.protocol.CheckinLocationCache;
import com.facebook.places.checkin.protocol.PlacePickerFetchParams;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinCity;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Manages location for places checkin. The UI is updated via the {@link LocationPresenter$View} interface.
 */
public class LocationPresenter {
  static final Class<?> logTag = LocationPresenter.class;
  private static final CallerContext callerContext =
      new CallerContext(LocationPresenter.class, "checkin");

  final LocationManager locationManager;
  private final CheckinLocationCache locationCache;
  final AnalyticsLogger analyticsLogger;
  private final FbLocationManager fbLocationManager;

  PlacesFeatures placesFeatures;
  private CityGuesser cityGuesser;
  private Geocoder geocoder;

  /**
   * Set each time listening starts, so the first fresh fix can report how long it took as
   * "time_taken".
   */
  long listenStartTime;
  LocationPresenter$View view;

  /**
   * Reset by every onStart and otherwise changed only through setErrorState, which notifies the
   * view only on an actual change.
   */
  LocationPresenter$LocationErrorState errorState = LocationPresenter$LocationErrorState.NO_ERROR;

  /**
   * Listening timeout when non-intrusive errors are off; the 1000 ms shortTimeoutMs replaces it
   * when they are on, and also delays deferred error reports.
   */
  private long locationTimeoutMs = 10000L;
  /**
   * refreshLocation pushes the pending timeout this far out while still listening.
   */
  private long refreshIntervalMs = 30000L;
  private long shortTimeoutMs = 1000L;
  private long retryDelayMs = 1000L;

  /**
   * Every getInstance call builds a new presenter from the injector's dependencies; no instance is
   * shared.
   */
  private static LocationPresenter construct(InjectorLike injector) {
    return new LocationPresenter(
        DefaultAnalyticsLogger.getInstance(injector),
        LocationManagerMethodAutoProvider.getInstance(injector),
        CheckinLocationCache.getInstance(injector),
        PlacesFeatures.getInstance(injector),
        Geocoder.getInstance(injector),
        CityGuesser.getInstance(injector),
        FbLocationManagerMethodAutoProvider.getInstance(injector));
  }

  public static LocationPresenter getInstance(InjectorLike injector) {
    return construct(injector);
  }

  @Inject
  public LocationPresenter(
      AnalyticsLogger analyticsLogger,
      LocationManager locationManager,
      CheckinLocationCache locationCache,
      PlacesFeatures placesFeatures,
      Geocoder geocoder,
      CityGuesser cityGuesser,
      FbLocationManager fbLocaitonManager) {
    this.analyticsLogger = analyticsLogger;
    this.locationManager = locationManager;
    this.locationCache = locationCache;
    this.placesFeatures = placesFeatures;
    this.geocoder = geocoder;
    this.cityGuesser = cityGuesser;
    this.fbLocationManager = fbLocaitonManager;
  }

  /**
   * Set by onCreate and onStart; once true, setPresetLocation throws.
   */
  private boolean created = false;
  private Location presetLocation;
  /**
   * Current best location, taken from the preset, cache, a fresh fix or the guessed city;
   * getLocation and applyLocation hand it out.
   */
  private Location location;

  /**
   * A no-argument Handler binds to the constructing thread's Looper, so the timeout and deferred
   * error runnables run on that thread.
   */
  private Handler handler = new Handler();

  /**
   * Non-null once a location has been delivered; it makes onStart do nothing and makes the
   * callback ignore further fixes until onRefresh clears it.
   */
  @Nullable Location sentLocation = null;
  boolean listening = false;
  boolean paused = false;
  /**
   * Set by the callback's onError; refreshLocation uses it to restart listening.
   */
  boolean listenFailed = false;
  boolean started = false;
  /**
   * Listening can begin in onCreate before a view may be set, so onLoadingStarted is deferred to
   * onStart.
   */
  private boolean pendingShow = false;
  PlacesGraphQLInterfaces$CheckinCity currentCity;
  private boolean usePresetLocation;

  public void setView(LocationPresenter$View view) {
    this.view = view;
  }

  //
  //
  // Location Listening
  //
  //

  /**
   * This will mask normal location listening and just return a static location.
   * Note if a presetLocation is set, it will be used over a fetched location if available.
   * This function can only be called before the start of this object
   */
  public void setPresetLocation(Location presetLocation) {
    if (created) {
      throw new IllegalStateException("Can't call setPresetLocation after onCreate/onStart");
    }

    this.presetLocation = presetLocation;
    // A null argument clears presetLocation but leaves location and usePresetLocation as they
    // were.
    if (this.presetLocation != null) {
      this.location = this.presetLocation;
      this.usePresetLocation = true;
    }
  }

  public boolean hasPresetLocation() {
    return presetLocation != null;
  }

  public boolean isLocationAccurate() {
    return isAccurate(location);
  }

  /**
   * Start listening to locations and event publishing to the listener.
   */
  public void onCreate() {
    created = true;
    // With a preset nothing listens here, though onStart can still listen if
    // setUsePresetLocation(false) was called.
    if (presetLocation == null && hasLocationSource()) {
      startListening();
    }
  }

  /**
   * Send any changes to the view
   */
  public void onStart() {
    created = true;
    errorState = LocationPresenter$LocationErrorState.NO_ERROR;
    started = true;
    BLog.debug(logTag, "LocationPresenter#onStart called");
    // setView must have been called before onStart.
    Preconditions.checkNotNull(view);

    // Once a location was sent, onStart skips everything, including any pending onLoadingStarted.
    if (sentLocation != null) {
      BLog.debug(logTag, "Already sent location, doing nothing");
    } else {
      if (presetLocation != null && usePresetLocation) {
        sentLocation = presetLocation;
        LocationAnalyticsHelper.forLocation(presetLocation).logLoadPath(LocationAnalyticsHelper$LoadPath.PREFIX);
        updateView(presetLocation);
      } else {
        if (hasLocationSource()) {
          startListening();
          Location cachedLocation = locationCache.getLocation();
          LocationAnalyticsHelper$LoadPath loadPath = LocationAnalyticsHelper$LoadPath.CACHE;
          // The perf-test fake location carries the current time, so it always passes the
          // 30-minute check below.
          if (placesFeatures.isPerfTestFlagD()) {
            cachedLocation = createFakeLocation();
            loadPath = LocationAnalyticsHelper$LoadPath.TEST;
          }

          // 1800000 ms is 30 minutes: a fix timed 20 minutes ago is used at once, while one 40
          // minutes old is ignored and the view waits for a fresh fix.
          if (cachedLocation != null
              && (cachedLocation.getTime() + 1800000L
                  > System.currentTimeMillis())) {
            BLog.debug(logTag, "Sending cached location");
            analyticsLogger
                .reportEvent((HoneyAnalyticsEvent) new HoneyClientEvent("place_picker_used_cached_location")
                    .addParameter("provider", cachedLocation.getProvider()));
            LocationAnalyticsHelper.forLocation(cachedLocation).logLoadPath(loadPath);
            // started is already true, so this caches, shows and geocodes the fix and ends the
            // listening begun just above.
            onLocationReceived(cachedLocation);
          }
        } else {
          BLog.debug(logTag, "No location sources");
          location = null;
          updateView(null);
        }

        // Missing location sources become an error state only under non-intrusive errors;
        // otherwise a disabled network provider triggers a warning instead.
        if (!hasLocationSource() && placesFeatures.isNonintrusiveErrorsEnabled()) {
          setErrorState(LocationPresenter$LocationErrorState.NO_LOCATION_SERVICES);
        } else {
          if (isNetworkUnavailable()) {
            view.onNetworkProviderDisabled();
          }
        }
      }

      if (pendingShow) {
        pendingShow = false;
        view.onLoadingStarted();
      }
    }
  }

  /**
   * True only when the network provider is disabled and both perf-test flag C and non-intrusive
   * errors are off.
   */
  private boolean isNetworkUnavailable() {
    return !placesFeatures.isPerfTestFlagC()
        && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        && !placesFeatures.isNonintrusiveErrorsEnabled();
  }

  /**
   * Start listening to location changes and timeout events
   */
  private void startListening() {
    // Repeated calls do nothing while listening; an error callback clears listening so a later
    // call can restart.
    if (!listening) {
      listenStartTime = System.currentTimeMillis();
      BLog.debug(logTag, "Starting to listen for locations");

      FbLocationManagerParams params = FbLocationManagerParams
          .newBuilder(FbLocationManagerParams.Priority.HIGH_ACCURACY)
          .setMinTimeDeltaMs(60000L)
          .build();
      fbLocationManager.start(params, this.locationCallback);

      listening = true;
      paused = false;
      listenFailed = false;
      // Before onStart the view may not be set, so the loading signal waits in pendingShow.
      if (!started) {
        pendingShow = true;
      } else {
        view.onLoadingStarted();
      }

      // For example, with non-intrusive errors on, timeoutRunnable fires after 1000 ms; otherwise
      // after 10000 ms.
      long timeoutMs = placesFeatures.isNonintrusiveErrorsEnabled() ? shortTimeoutMs : locationTimeoutMs;
      handler.postDelayed(timeoutRunnable, timeoutMs);
    }
  }

  final void stopListening() {
    if (listening) {
      BLog.debug(logTag, "stop listening for locations");
      fbLocationManager.stop();
      listening = false;
      paused = false;
      view.onLoadingFinished();
    }
    // Runs even when not listening, so any pending timeout is cancelled in all cases.
    handler.removeCallbacks(timeoutRunnable);
  }

  /**
   * The location manager keeps running; only isActivelyListening turns false, so later updateView
   * calls bracket their own loading signals.
   */
  final void pauseListening() {
    if (listening) {
      paused = true;
      view.onLoadingFinished();
    }
  }

  @Nullable
  public Location getLocation() {
    return location;
  }

  public void applyLocation(PlacePickerFetchParams fetchParams) {
    // Passes null when no location is known yet.
    fetchParams.setLocation(getLocation());
  }

  /**
   * Stop the listening tasks.
   */
  public void onStop() {
    // With started false, later fixes are only cached and a firing timeout just stops listening.
    started = false;
    view.onListeningStopped();
    stopListening();
    geocoder.cancel();
  }

  /**
   * Reset the view/querying parameters. Similar to onCreate.
   */
  public void onRefresh() {
    if (presetLocation != null && usePresetLocation) {
      sentLocation = presetLocation;
      updateView(presetLocation);
    } else if (hasLocationSource()) {
      sentLocation = null;
      // Clearing the cache stops a later onStart from resending the old fix.
      locationCache.setLocation(null);

      startListening();
    }
  }

  /**
   * Clean up and callback to listener.
   */
  private void onLocationReceived(Location receivedLocation) {
    // Cached even before onStart, so a fix arriving between onCreate and onStart is shown through
    // onStart's cache path.
    locationCache.setLocation(receivedLocation);

    if (started) {
      if (placesFeatures.isNonintrusiveErrorsEnabled() &&
          !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        setErrorState(LocationPresenter$LocationErrorState.NO_WIFI_SERVICES);
      }
      BLog.debug(logTag, "Got new location %s", receivedLocation);
      // onFirstLocation fires only for the first fix the presenter ever holds.
      if (this.location == null) {
        view.onFirstLocation(receivedLocation);
      }

      this.location = receivedLocation;

      sentLocation = receivedLocation;
      updateView(receivedLocation);

      view.onListeningStopped();

      stopListening();
      fetchAddress(receivedLocation);
    }
  }

  /**
   * When not actively listening, the update is wrapped in its own loading start/finish pair; while
   * listening, start/stopListening own the loading indicator.
   */
  final void updateView(Location location) {
    if (!isActivelyListening()) {
      view.onLoadingStarted();
      view.onLocationUpdated(location);
      view.onLoadingFinished();
    } else {
      view.onLocationUpdated(location);
    }
  }

  /**
   * Receives location updates and failures from the location manager.
   */
  private final FbLocationManagerCallback locationCallback = new FbLocationManagerCallback() {
    @Override
    public void onLocation(ImmutableLocation location) {
      Location receivedLocation = location.getLocation();
      // Fixes after the first are ignored until onRefresh clears sentLocation.
      if (sentLocation == null) {

        analyticsLogger
            .reportEvent((HoneyAnalyticsEvent) new HoneyClientEvent("place_picker_location_listener_ready")
                .addParameter("time_taken", String.valueOf(System.currentTimeMillis() - listenStartTime))
                .addParameter("provider", receivedLocation.getProvider()));

        LocationAnalyticsHelper.forLocation(receivedLocation).logLoadPath(LocationAnalyticsHelper$LoadPath.FRESH_UPDATE);
        onLocationReceived(receivedLocation);
      }
    }

    @Override
    public void onError(FbLocationManagerException exception) {
      // Nothing reaches the view here, and the posted timeout still fires later.
      listening = false;
      paused = false;
      listenFailed = true;
    }
  };

  /**
   * Geocode the location we receive
   */
  private void fetchAddress(Location location) {
    if (placesFeatures.isCityHintEnabled()) {
      // Any earlier request is cancelled before one starts for this location.
      geocoder.cancel();
      geocoder.reverseGeocode(
          location,
          "places-checkin-loc",
          addressCallback);
    }
  }

  private Runnable timeoutRunnable = new Runnable() {
    @Override
    public void run() {
      // Before onStart the timeout just stops listening; with non-intrusive errors on and the
      // network provider off, it reports IS_TAKING_TIME, shows no location and pauses; with them
      // on and the network enabled, it does nothing and listening goes on.
      if (!started) {
        stopListening();
      } else if (placesFeatures.isNonintrusiveErrorsEnabled() &&
          !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        setErrorState(LocationPresenter$LocationErrorState.IS_TAKING_TIME);
        updateView(null);
        pauseListening();
      } else if (!placesFeatures.isNonintrusiveErrorsEnabled()) {
        view.onLocationTimeout();
      }
    }
  };

  private final FutureCallback<PlacesGraphQLInterfaces$CheckinCity> cityCallback =
      new FutureCallback<PlacesGraphQLInterfaces$CheckinCity>() {
        @Override
        public void onSuccess(PlacesGraphQLInterfaces$CheckinCity city) {
          // Stored for useCityLocation; a non-null city also suppresses setErrorState's deferred
          // report, because this callback reports the state itself.
          currentCity = city;
          if (placesFeatures.isNonintrusiveErrorsEnabled()) {
            view.onLocationErrorState(errorState, city);
          }
        }

        @Override
        public void onFailure(Throwable t) {
          BLog.error(logTag, "Error getting user current city guess", t);
          if (placesFeatures.isNonintrusiveErrorsEnabled()) {
            view.onLocationErrorState(errorState, null);
          }
        }
      };

  private final FutureCallback<String> addressCallback = new FutureCallback<String>() {
    @Override
    public void onSuccess(String address) {
      view.setLocationStatus(address);
    }

    @Override
    public void onFailure(Throwable t) {

    }
  };

  /**
   * For example, a reported accuracy of 100 m counts as accurate, but 300 m or no accuracy value
   * does not.
   */
  private boolean isAccurate(@Nullable Location location) {
    return location != null &&
        location.hasAccuracy() &&
        location.getAccuracy() < 250.0F;
  }

  private void setErrorState(LocationPresenter$LocationErrorState newErrorState) {
    if (this.errorState != newErrorState) {
      this.errorState = newErrorState;
      // NO_LOCATION_SERVICES is reported at once without a city; other states wait shortTimeoutMs
      // and are dropped if a city arrived meanwhile.
      if (this.errorState.equals(LocationPresenter$LocationErrorState.NO_LOCATION_SERVICES)) {
        view.onLocationErrorState(this.errorState, null);
      } else {
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            if (currentCity == null) {
              // Reads errorState when it runs, so it reports the latest state rather than the one
              // that scheduled it.
              view.onLocationErrorState(errorState, null);
            }
          }
        }, shortTimeoutMs);
      }
    }
  }

  /**
   * Restarts listening after a failure, and while listening pushes the timeout 30 s out; when
   * simply not listening it does nothing.
   */
  public void refreshLocation() {
    if (listenFailed) {
      startListening();
    } else if (!listening) {
      return;
    }

    handler.removeCallbacks(timeoutRunnable);
    handler.postDelayed(timeoutRunnable, refreshIntervalMs);
  }

  public void onPause() {
    stopListening();
    // Without any location the view still receives a null update, wrapped in loading start/finish
    // since listening has stopped.
    if (location == null) {
      updateView(null);
    }
  }

  public boolean isActivelyListening() {
    return listening && !paused;
  }

  public void useCityLocation() {
    // Requires a city from cityCallback; the Location built here has only coordinates, no
    // accuracy, so isLocationAccurate returns false for it.
    Preconditions.checkNotNull(currentCity);
    Location location = new Location("");
    location.setLatitude(currentCity.getLocation().getLatitude());
    location.setLongitude(currentCity.getLocation().getLongitude());
    this.location = location;
    view.setLocationStatus(currentCity.getName());
    // Neither cached nor stored in sentLocation, so a refresh or later fix can replace it.
    updateView(this.location);
  }

  public boolean hasLocationSource() {
    // Perf-test flag D counts as a source even when both providers are disabled.
    return placesFeatures.isPerfTestFlagD() ||
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
  }

  public boolean hasNetworkProvider() {
    // Tests whether the provider exists, not whether it is enabled.
    return locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null;
  }

  public boolean isNetworkEnabled() {
    return placesFeatures.isPerfTestFlagD() ? true :
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
  }

  public List<String> getEnabledProviders() {
    return locationManager.getProviders(true);
  }

  public LocationPresenter$LocationState getLocationState() {
    // Checked in order: disabled services come first, then an active preset, then a location held
    // while not actively listening.
    return !hasLocationSource() ? LocationPresenter$LocationState.LOCATION_SERVICES_DISABLED
        : usePresetLocation && presetLocation != null ? LocationPresenter$LocationState.PRESET_LOCATION
        : !isActivelyListening() && location != null ? LocationPresenter$LocationState.LOCATION_FOUND
            : LocationPresenter$LocationState.LOCATION_NOT_FOUND;
  }

  private Location createFakeLocation() {
    Location fakeLocation = new Location("fake");
    fakeLocation.setLatitude(40.0);
    fakeLocation.setLongitude(72.0);
    // An accuracy of 1000 m is above the 250 m threshold, so this location never counts as
    // accurate.
    fakeLocation.setAccuracy(1000.0F);
    fakeLocation.setTime(System.currentTimeMillis());
    return fakeLocation;
  }

  public boolean isPresetLocationUsed() {
    return usePresetLocation;
  }

  public void setUsePresetLocation(boolean isPresetLocationUsed) {
    usePresetLocation = isPresetLocationUsed;
    // Turning the flag off leaves location unchanged until another source replaces it.
    if (isPresetLocationUsed) {
      location = presetLocation;
    }
  }
}
