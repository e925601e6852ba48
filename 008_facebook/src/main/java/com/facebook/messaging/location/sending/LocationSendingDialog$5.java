/*
 * Click listener given to the search results fragment. A tapped place goes to the dialog, which
 * selects it on the main fragment and then clears and collapses the search.
 */
package com.facebook.messaging.location.sending;

class LocationSendingDialog$5 implements NearbyPlaceClickListener {
    final LocationSendingDialog locationSendingDialog;

    LocationSendingDialog$5(LocationSendingDialog locationSendingDialog) {
        this.locationSendingDialog = locationSendingDialog;
    }

    @Override
    public final void onNearbyPlaceClicked(NearbyPlace nearbyPlace) {
        this.locationSendingDialog.onPlaceSelected(nearbyPlace);
    }
}
