package com.facebook.composer.activity;

/** Keeps where the composer's location came from: picked by the user or found for them. */
class ComposerLocationController {
  private final LocationState locationState = new LocationState();

  LocationState getLocationState() {
    return locationState;
  }

  /** Marks the current place as picked by the user, or not. */
  void setUserSelected(boolean userSelected) {
    locationState.userSelected = userSelected;
  }

  static class LocationState {
    private boolean userSelected;

    boolean isUserSelected() {
      return userSelected;
    }
  }
}
