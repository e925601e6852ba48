/*
 * Click listener the main fragment gives to an attached MessagesNearbyPlacesFragment, so a tapped
 * place becomes the selection shown on the map and in the send bar.
 */
package com.facebook.messaging.location.sending;

class LocationSendingMainFragment$3 implements NearbyPlaceClickListener {
    final LocationSendingMainFragment mainFragment;

    LocationSendingMainFragment$3(LocationSendingMainFragment locationSendingMainFragment) {
        this.mainFragment = locationSendingMainFragment;
    }

    @Override
    public final void onNearbyPlaceClicked(NearbyPlace nearbyPlace) {
        this.mainFragment.selectNearbyPlace(nearbyPlace);
    }
}
