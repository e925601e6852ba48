package com.facebook.messaging.location.sending;

import com.facebook.android.maps.model.LatLng;

/**
 * Told what the user chose to send: a point on the map or a nearby place.
 */
public interface LocationSendingDialog$Listener {
  void onCoordinatesSelected(LatLng coordinates, boolean isUserLocation);

  void onNearbyPlaceSelected(NearbyPlace nearbyPlace);
}
