package com.facebook.places.checkin.location;

/**
 * Why the presenter could not (yet) give a location; NO_ERROR once it has one.
 */
public enum LocationPresenter$LocationErrorState {
  NO_ERROR,
  NO_LOCATION_SERVICES,
  NO_WIFI_SERVICES,
  IS_TAKING_TIME
}
