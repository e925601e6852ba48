package com.facebook.messaging.location.sending;

/**
 * Told when a nearby place in the list is tapped.
 */
public interface NearbyPlaceClickListener {
  void onNearbyPlaceClicked(NearbyPlace place);
}
