/*
 * Finds a device location for a place-picking check-in screen and reports it, plus loading and
 * error states, to a view. onCreate and onStart begin listening through either Android's
 * LocationManager (network and GPS) or FbLocationManager, depending on a feature flag. onStart
 * also reuses a fresh cached or last-known fix. Each received fix is cached, delivered to the
 * view, and ends listening, and it may be reverse-geocoded into status text. A main-thread Handler
 * runs a timeout runnable and delayed error reports, which read the shared flags listening,
 * locationSlow, fallbackNeeded and started. Callers must set the view before onStart, and may set
 * any preset location only before onCreate or onStart.
 */
package com.facebook.places.checkin.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.android.LocationManagerMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.location.FbLocationManager;
import com.facebook.location.FbLocationManagerCallback;
import com.facebook.location.FbLocationManagerException;
import com.facebook.location.FbLocationManagerParams;
import com.facebook.location.ImmutableLocation;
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
 * Acquires the device location for the place picker and reports it to a
 * {@link LocationPresenter$View}.
 */
public class LocationPresenter {

  static final Class<?> logTag = LocationPresenter.class;

  /**
   * Delay before the first timeout check when the location error-state feature is off.
   */
  private long initialTimeoutMs = 10000;
  /**
   * Delay that restartTimeout uses to reschedule the timeout check.
   */
  private long refreshIntervalMs = 30000;
  /**
   * Used as the first timeout delay when the error-state feature is on, and as the delay before a
   * non-immediate error state is reported.
   */
  private long retryDelayMs = 1000;
  private long updateDelayMs = 1000;
  /**
   * Set by onCreate or onStart; once true, setPresetLocation throws.
   */
  private boolean created = false;
  /**
   * Bound to the looper of the thread that constructs the presenter; the timeout and delayed error
   * runnables run there.
   */
  private Handler handler = new Handler();

  final AnalyticsLogger analyticsLogger;
  final LocationManager locationManager;
  private final CheckinLocationCache locationCache;
  private final FbLocationManager fbLocationManager;
  private Geocoder geocoder;
  private CityGuesser cityGuesser;

  /**
   * Reset to NO_ERROR on every onStart and otherwise changed only through setErrorState.
   */
  LocationPresenter$LocationErrorState errorState = LocationPresenter$LocationErrorState.NO_ERROR;
  private Location presetLocation;
  /**
   * The location the picker currently uses. It starts as the preset location, is replaced by each
   * received fix or by the city location, and is returned by getCurrentLocation.
   */
  private Location currentLocation;

  PlacesFeatures placesFeatures;
  PlacesGraphQLInterfaces$CheckinCity checkinCity;

  long listenStartTime;
  LocationPresenter$View view;

  /**
   * Non-null once a location has been handed out; it then makes onStart return early, and onRetry
   * clears it to allow a fresh fix.
   */
  @Nullable
  Location sentLocation = null;

  boolean listening = false;
  /**
   * True once notifyLocationSlow gives up waiting while the listener is still registered;
   * isWaitingForLocation then reports false.
   */
  boolean locationSlow = false;
  /**
   * Set when FbLocationManager reports an error, so the next restartTimeout starts listening again
   * instead of only rescheduling.
   */
  boolean fallbackNeeded = false;
  boolean started = false;
  /**
   * Records that listening began before onStart, when the view may not be ready; onStart then
   * sends the deferred onLoadingStarted.
   */
  private boolean pendingViewUpdate = false;

  private final LocationListener locationListener = new LocationListener() {
    @Override
    public void onLocationChanged(Location location) {
      // A null sentLocation means no fix has been handed out since listening was (re)armed, so
      // only the first arrival logs its delay since listenStartTime.
      if (sentLocation == null) {
        analyticsLogger.reportEvent((HoneyAnalyticsEvent) new HoneyClientEvent("place_picker_location_listener_ready")
            .addParameter("time_taken", String.valueOf(System.currentTimeMillis() - listenStartTime))
            .addParameter("provider", location.getProvider()));
      }
      onLocationReceived(location);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {}

    @Override
    public void onProviderEnabled(String s) {}

    @Override
    public void onProviderDisabled(String s) {}
  };

  /**
   * Callback for the FbLocationManager path. An error marks listening as off without
   * unregistering, leaving restartTimeout to restart it.
   */
  private final FbLocationManagerCallback fbLocationCallback = new FbLocationManagerCallback() {
    @Override
    public void onLocation(ImmutableLocation l) {
      Location location = l.toLocation();
      onLocationReceived(location);
    }

    @Override
    public void onError(FbLocationManagerException e) {
      // The flags are cleared directly because stopListening would call the view and the manager
      // again.
      listening = false;
      locationSlow = false;
      fallbackNeeded = true;
    }
  };

  /**
   * Runs after the listening delay. If the screen has stopped, it stops listening. With error
   * states enabled and the network provider off, it reports IS_TAKING_TIME, delivers null and
   * stops showing loading. With error states disabled, it tells the view about the timeout. With
   * error states enabled and the network provider on, it does nothing.
   */
  private Runnable timeoutRunnable = new Runnable() {
    @Override
    public void run() {
      if (!started) {
        stopListening();
      } else if (placesFeatures.isLocationErrorStateEnabled()
          && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        setErrorState(LocationPresenter$LocationErrorState.IS_TAKING_TIME);
        deliverLocation(null);
        notifyLocationSlow();
      } else if (!placesFeatures.isLocationErrorStateEnabled()) {
        view.onLocationTimeout();
      }
    }
  };

  /**
   * Stores the guessed city, which useCheckinCity needs and which suppresses the delayed error
   * report in setErrorState. It reports the current error state together with the city, or with
   * null on failure.
   */
  private final FutureCallback<PlacesGraphQLInterfaces$CheckinCity> cityCallback =
      new FutureCallback<PlacesGraphQLInterfaces$CheckinCity>() {

    @Override
    public void onSuccess(PlacesGraphQLInterfaces$CheckinCity result) {
      checkinCity = result;
      if (placesFeatures.isLocationErrorStateEnabled()) {
        view.onLocationErrorState(errorState, result);
      }
    }

    @Override
    public void onFailure(Throwable t) {
      BLog.error(logTag, "Error getting user current city guess", t);
      if (placesFeatures.isLocationErrorStateEnabled()) {
        view.onLocationErrorState(errorState, null);
      }
    }
  };

  /**
   * Shows the reverse-geocoded name as status text; a failure leaves the current text unchanged.
   */
  private final FutureCallback<String> geocodeCallback = new FutureCallback<String>() {
    @Override
    public void onSuccess(String locationName) {
      view.setLocationStatus(locationName);
    }

    @Override
    public void onFailure(Throwable t) {
      // Do Nothing
    }
  };

  @Inject
  public LocationPresenter(AnalyticsLogger analyticsLogger, LocationManager locationManager,
      CheckinLocationCache locationCache, PlacesFeatures placesFeatures, Geocoder geocoder,
      CityGuesser cityGuesser,
      FbLocationManager fbLocationManager) {
    this.analyticsLogger = analyticsLogger;
    this.locationManager = locationManager;
    this.locationCache = locationCache;
    this.placesFeatures = placesFeatures;
    this.geocoder = geocoder;
    this.cityGuesser = cityGuesser;
    this.fbLocationManager = fbLocationManager;
  }

  public void setView(LocationPresenter$View view) {
    this.view = view;
  }

  /**
   * A non-null preset also becomes currentLocation, so onStart delivers it without listening; null
   * clears the preset but keeps currentLocation.
   */
  public void setPresetLocation(Location location) {
    if (created) {
      throw new IllegalStateException("Can't call setPresetLocation after onCreate/onStart");
    }
    this.presetLocation = location;
    if (this.presetLocation != null) {
      currentLocation = presetLocation;
    }
  }

  public boolean hasPresetLocation() {
    return presetLocation != null;
  }

  public boolean hasAccurateLocation() {
    return isAccurate(currentLocation);
  }

  /**
   * Starts listening early so a fix may already be arriving by onStart; it is skipped when a
   * preset exists or no provider is enabled.
   */
  public void onCreate() {
    created = true;

    if (presetLocation == null && hasLocationProvider()) {
      startListening();
    }
  }

  public void onStart() {
    created = true;
    errorState = LocationPresenter$LocationErrorState.NO_ERROR;
    started = true;

    BLog.debug(logTag, "LocationPresenter#onStart called");

    // Later steps call the view directly, so setView must have been called.
    Preconditions.checkNotNull(view);

    if (sentLocation != null) {
      BLog.debug(logTag, "Already sent location, doing nothing");
      return;
    }

    if (presetLocation != null) {
      sentLocation = presetLocation;
      deliverLocation(presetLocation);
    } else {
      if (hasLocationProvider()) {
        startListening();
        // Fallback order: the app's cache first, then (Android path only) the network provider's
        // last known fix, then GPS's.
        Location location = locationCache.getLocation();
        if (placesFeatures.useAndroidLocationManager()) {
          if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
          }
          if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
          }
        }
        // Cached locations are used for up to 30 minutes
        if (location != null && location.getTime() + 1800000L >
            System.currentTimeMillis()) {
          BLog.debug(logTag, "Sending cached location");
          analyticsLogger.reportEvent((HoneyAnalyticsEvent) new HoneyClientEvent("place_picker_used_cached_location")
              .addParameter("provider", location.getProvider()));
          // A stale fix is not delivered, and the listener started above keeps waiting for a new
          // one.
          onLocationReceived(location);
        }
      } else {
        // no location provider
        BLog.debug(logTag, "No location sources");
        currentLocation = null;
        deliverLocation(null);
      }

      // With error states on, missing providers become an error state; with them off, a disabled
      // network provider is reported to the view instead.
      if (!hasLocationProvider() && placesFeatures.isLocationErrorStateEnabled()) {
        setErrorState(LocationPresenter$LocationErrorState.NO_LOCATION_SERVICES);
      } else if (isNetworkUnavailable()) {
        view.onNetworkProviderDisabled();
      }
    }

    if (pendingViewUpdate) {
      pendingViewUpdate = false;
      view.onLoadingStarted();
    }
  }

  /**
   * True only when the network provider is off and the error-state feature is off, so the two
   * reporting styles never both fire.
   */
  private boolean isNetworkUnavailable() {
    return !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        && !placesFeatures.isLocationErrorStateEnabled();
  }

  /**
   * Registering both Android providers on the main looper means whichever reports first wins,
   * because onLocationReceived stops all listening.
   */
  private void startListening() {
    if (!listening) {
      listenStartTime = System.currentTimeMillis();
      BLog.debug(logTag, "Starting to listen for locations");
      if (placesFeatures.useAndroidLocationManager()) {
        LocationManagerHelper.requestLocationUpdates(locationManager, LocationManager.NETWORK_PROVIDER, locationListener,
            Looper.getMainLooper());
        LocationManagerHelper.requestLocationUpdates(locationManager, LocationManager.GPS_PROVIDER, locationListener,
            Looper.getMainLooper());
      } else {
        FbLocationManagerParams params =
            FbLocationManagerParams.newBuilder(FbLocationManagerParams.Priority.HIGH_ACCURACY)
                .withDefaultOptions().setTimeoutMs(60000L).build();
        fbLocationManager.start(params, fbLocationCallback);
      }
      listening = true;
      locationSlow = false;
      fallbackNeeded = false;
      if (!started) {
        pendingViewUpdate = true;
      } else {
        view.onLoadingStarted();
      }
      // Example: with error states on, the timeout check runs after 1000 ms, otherwise after 10000
      // ms.
      long delayMs = placesFeatures.isLocationErrorStateEnabled() ? retryDelayMs : initialTimeoutMs;
      handler.postDelayed(timeoutRunnable, delayMs);
    }
  }

  /**
   * Not private because the timeout runnable calls it. The timeout is removed even when not
   * listening, so a pending check cannot fire after stop.
   */
  final void stopListening() {
    if (listening) {
      BLog.debug(logTag, "stop listening for locations");
      locationManager.removeUpdates(locationListener);
      fbLocationManager.stop();
      listening = false;
      locationSlow = false;
      view.onLoadingFinished();
    }
    handler.removeCallbacks(timeoutRunnable);
  }

  /**
   * Keeps the listener registered but ends the loading indicator, so late fixes can still arrive.
   */
  final void notifyLocationSlow() {
    if (listening) {
      locationSlow = true;
      view.onLoadingFinished();
    }
  }

  @Nullable
  public Location getCurrentLocation() {
    return currentLocation;
  }

  public void fillFetchParams(PlacePickerFetchParams fetchParams) {
    fetchParams.setLocation(getCurrentLocation());
  }

  /**
   * started is cleared first, so any fix that arrives during shutdown is only cached, not
   * delivered.
   */
  public void onStop() {
    started = false;
    view.onListeningStopped();
    stopListening();
    geocoder.cancel();
  }

  /**
   * Clearing both sentLocation and the cache forces a fresh fix instead of reusing the old one.
   */
  public void onRetry() {
    if (presetLocation != null) {
      sentLocation = presetLocation;
      deliverLocation(presetLocation);
    } else if (hasLocationProvider()) {
      sentLocation = null;
      locationCache.setLocation(null);
      startListening();
    }
  }

  /**
   * The fix is cached even while stopped, so the next onStart can reuse it if it is under 30
   * minutes old.
   */
  private void onLocationReceived(Location location) {
    locationCache.setLocation(location);
    if (started) {
      if (placesFeatures.isLocationErrorStateEnabled()
          && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
        setErrorState(LocationPresenter$LocationErrorState.NO_WIFI_SERVICES);
      }
      BLog.debug(logTag, "Got new location %s", location);
      // A null currentLocation means no preset and no earlier fix, so the view hears about the
      // first location once.
      if (currentLocation == null) {
        view.onFirstLocation(location);
      }
      currentLocation = location;
      sentLocation = location;
      deliverLocation(location);
      view.onListeningStopped();
      // One fix is enough: listening ends and the timeout is cancelled.
      stopListening();
      fetchGeocodeFor(location);
    }
  }

  /**
   * When no listening is in progress, the update is wrapped in its own started/finished pair, so
   * the view still sees a complete loading cycle. When listening is in progress, the loading
   * indicator stays on.
   */
  final void deliverLocation(Location location) {
    // Deliver the location
    if (!isWaitingForLocation()) {
      view.onLoadingStarted();
      view.onLocationUpdated(location);
      view.onLoadingFinished();
    } else {
      view.onLocationUpdated(location);
    }
  }

  /**
   * Cancelling first ensures only the newest location's name reaches setLocationStatus.
   */
  private void fetchGeocodeFor(Location location) {
    if (placesFeatures.isGeocodingEnabled()) {
      geocoder.cancel();
      geocoder.reverseGeocode(location, "places-checkin-loc", geocodeCallback);
    }
  }

  /**
   * The accuracy radius is in meters. For example, 100 gives true, while 250 or a fix without
   * accuracy gives false.
   */
  private boolean isAccurate(@Nullable Location location) {
    return location != null
        && location.hasAccuracy()
        && location.getAccuracy() < 250.0F;
  }

  /**
   * Sets the error state and reports it to the view: right away for NO_LOCATION_SERVICES,
   * otherwise after a delay if no city is known by then.
   */
  private void setErrorState(LocationPresenter$LocationErrorState errorState) {
    // Re-setting the same state does nothing, so repeated fixes cannot queue duplicate delayed
    // reports.
    if (this.errorState != errorState) {
      this.errorState = errorState;

      if (this.errorState.equals(LocationPresenter$LocationErrorState.NO_LOCATION_SERVICES)) {
        // Execute right away
        view.onLocationErrorState(this.errorState, null);
      } else {
        // Execute after a delay
        handler.postDelayed(
            new Runnable() {
              @Override
              public void run() {
                // A known city means cityCallback has already reported the state along with the
                // city.
                if (checkinCity == null) {
                  view.onLocationErrorState(LocationPresenter.this.errorState, null);
                }
              }
            }, retryDelayMs);
      }
    }
  }

  /**
   * Example: if FbLocationManager failed, listening restarts and the check runs 30000 ms later; if
   * not listening and no fallback is needed, nothing is scheduled.
   */
  public void restartTimeout() {
    if (fallbackNeeded) {
      startListening();
    } else if (!listening) {
      return;
    }
    handler.removeCallbacks(timeoutRunnable);
    handler.postDelayed(timeoutRunnable, refreshIntervalMs);
  }

  /**
   * Delivering null when no fix exists lets the view end its waiting state instead of staying in
   * loading.
   */
  public void onPause() {
    stopListening();
    if (currentLocation == null) {
      // No location yet, so deliver null
      deliverLocation(null);
    }
  }

  /**
   * Are we listening right now? Or have we stopped listening because location services
   * has become slow?
   */
  public boolean isWaitingForLocation() {
    return listening && !locationSlow;
  }

  /**
   * Requires a city from cityCallback. It uses the city's coordinates without accuracy, so
   * hasAccurateLocation then returns false, and sentLocation is left unchanged.
   */
  public void useCheckinCity() {
    Preconditions.checkNotNull(checkinCity);

    Location location = new Location("");
    location.setLatitude(checkinCity.getLocation().getLatitude());
    location.setLongitude(checkinCity.getLocation().getLongitude());
    currentLocation = location;

    view.setLocationStatus(checkinCity.getName());
    deliverLocation(currentLocation);
  }

  public boolean hasLocationProvider() {
    return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
  }

  /**
   * Passing true limits the list to enabled providers.
   */
  public List<String> getProviders() {
    return locationManager.getProviders(true);
  }

  /**
   * Builds a presenter by pulling each dependency from the injector.
   */
  public static LocationPresenter getInstance(InjectorLike injector) {
    return new LocationPresenter(
        DefaultAnalyticsLogger.getInstance(injector),
        LocationManagerMethodAutoProvider.getInstance(injector),
        CheckinLocationCache.getInstance(injector),
        PlacesFeatures.getInstance(injector),
        Geocoder.getInstance(injector),
        CityGuesser.getInstance(injector),
        (FbLocationManager) injector.getInstance(FbLocationManager.class)
    );
  }
}
