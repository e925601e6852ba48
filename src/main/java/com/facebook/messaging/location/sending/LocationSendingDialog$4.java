/*
 * Forwards both listener callbacks, with their arguments unchanged, to the listener field of the
 * enclosing dialog.
 */
package com.facebook.messaging.location.sending;

import com.facebook.android.maps.model.LatLng;

/**
 * Passes what the main fragment sends on to the dialog's listener.
 */
class LocationSendingDialog$4 implements LocationSendingDialog$Listener {
  final LocationSendingDialog locationSendingDialog;

  LocationSendingDialog$4(LocationSendingDialog locationSendingDialog) {
    this.locationSendingDialog = locationSendingDialog;
  }

  @Override
  public final void onCoordinatesSelected(LatLng coordinates, boolean isUserLocation) {
    // Reads the dialog's listener at each call, not at construction, so the event goes to whatever
    // listener is set when it arrives.
    this.locationSendingDialog.listener.onCoordinatesSelected(coordinates, isUserLocation);
  }

  @Override
  public final void onNearbyPlaceSelected(NearbyPlace nearbyPlace) {
    this.locationSendingDialog.listener.onNearbyPlaceSelected(nearbyPlace);
  }
}
