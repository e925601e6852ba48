package com.facebook.places.checkin.location;

/**
 * Where the presenter's location stands: no location source, a preset location, a fix found, or
 * none found yet.
 */
public enum LocationPresenter$LocationState {
  LOCATION_SERVICES_DISABLED,
  PRESET_LOCATION,
  LOCATION_FOUND,
  LOCATION_NOT_FOUND
}
