package com.facebook.places.checkin.location;

import android.location.Location;

import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinCity;

import javax.annotation.Nullable;

/**
 * Receives locations and location states from {@link LocationPresenter}.
 */
public interface LocationPresenter$View {
    /**
     * Called on start when the network location provider is disabled.
     */
    void onNetworkProviderDisabled();

    /**
     * When location request time out after 10sec
     */
    void onLocationTimeout();

    /**
     * Called when the location listener is started or a location is being delivered
     */
    void onLoadingStarted();

    /**
     * Called when listening stops, when location becomes slow, or after a delivery made while not
     * waiting.
     */
    void onLoadingFinished();

    /**
     * Called when the location listener is stopped
     */
    void onListeningStopped();

    /**
     * Called with the geocoded location name from fetchGeocodeFor() or the name of the chosen city.
     * This is used for update location status text
     */
    void setLocationStatus(String locationStatus);

    /**
     * Called when the first location is available
     */
    void onFirstLocation(Location location);

    /**
     * Called when a new location is available or null when there is an error
     * or network location cannot be acquired
     */
    void onLocationUpdated(@Nullable Location location);

    /**
     * Called with the current error state, and with the guessed city once it has been fetched.
     */
    void onLocationErrorState(LocationPresenter$LocationErrorState errorState,
            @Nullable PlacesGraphQLInterfaces$CheckinCity checkinCity);
}
