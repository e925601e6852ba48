/*
 * Send-button listener from LocationSendingMainFragment. It hands each click to
 * sendSelectedLocation, which ignores clicks until a location or a place has been selected.
 */
package com.facebook.messaging.location.sending;

class LocationSendingMainFragment$1 implements LocationSendingView$SendClickListener {
    final LocationSendingMainFragment mainFragment;

    LocationSendingMainFragment$1(LocationSendingMainFragment locationSendingMainFragment) {
        this.mainFragment = locationSendingMainFragment;
    }

    @Override
    public final void onSendClick() {
        this.mainFragment.sendSelectedLocation();
    }
}
