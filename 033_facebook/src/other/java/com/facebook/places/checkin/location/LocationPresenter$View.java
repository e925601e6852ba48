package com.facebook.places.checkin.location;

import android.location.Location;

import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinCity;

import javax.annotation.Nullable;

/**
 * UI updated by {@link LocationPresenter}.
 */
public interface LocationPresenter$View {

    /**
     * Clear any text indicating status of location
     */
    void clearLocationStatus();

    /**
     * Hide the loading indicator.
     */
    void hideLoading();

    /**
     * Receives a reverse-geocoded address or the guessed city name.
     */
    void showAddress(String address);

    /**
     * We have a current location.
     *
     * @param location This is null if we have no location information
     */
    void showCurrentLocation(@Nullable Location location);

    /**
     * city is null when no city guess is available or the guess failed.
     */
    void showErrorState(LocationPresenter$LocationErrorState errorState,
            @Nullable PlacesGraphQLInterfaces$CheckinCity city);

    /**
     * Show the loading indicator.
     */
    void showLoading();

    /**
     * Called only for the first fix, while the presenter held no location.
     */
    void showLocation(Location location);

    /**
     * Alert the user we have no network
     */
    void showNetworkWarning();

    /**
     * Signal that location tasks are taking too long.
     */
    void showTakingTooLong();
}
