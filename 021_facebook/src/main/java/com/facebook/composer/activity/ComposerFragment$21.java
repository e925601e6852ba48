/*
 * Feeds location results into the fragment. A received fix is stored both as the raw Location and
 * as a composer location in the model. The availability callbacks record a location state in the
 * model and announce a dataset change.
 */
package com.facebook.composer.activity;

import android.location.Location;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerLocationProductsPresenter$Listener;
import com.facebook.composer.publish.common.ComposerLocation;

class ComposerFragment$21 implements ComposerLocationProductsPresenter$Listener {
    final ComposerFragment fragment;

    ComposerFragment$21(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onLocationReceived(Location location) {
        // The raw Location and the rebuilt model are both set before the fragment's update hook
        // runs last with the same location.
        this.fragment.lastLocation = location;
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setLocation(ComposerLocation.fromLocation(location)).build();
        ComposerFragment.onLocationUpdated(this.fragment, location);
    }

    @Override
    public void onLocationUnavailable() {
        // State 0 is stored when location is unavailable and 1, below, when it is enabled. The
        // check-in footer provider reads this value back through getLocationState.
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setLocationState(Integer.valueOf(0)).build();
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }

    public void onLocationEnabled() {
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setLocationState(Integer.valueOf(1)).build();
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
