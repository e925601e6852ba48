/*
 * Place picker listener that forwards choices to the fragment. A place alone and a place with
 * minutiae both go to access$3600, the first with a null minutiae object. Removal goes to the
 * fragment's removePlace.
 */
package com.facebook.composer.activity;

import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.places.checkin.models.PlaceSelectedListener;

class ComposerFragment$50 implements PlaceSelectedListener {
    final ComposerFragment fragment;

    ComposerFragment$50(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onPlaceSelected(FacebookPlace facebookPlace) {
        ComposerFragment.access$3600(this.fragment, facebookPlace, null);
    }

    public final void onPlaceAndMinutiaeSelected(FacebookPlace facebookPlace, MinutiaeObject minutiaeObject) {
        ComposerFragment.access$3600(this.fragment, facebookPlace, minutiaeObject);
    }

    public final void onPlaceRemoved() {
        this.fragment.removePlace();
    }
}
