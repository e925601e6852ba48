/*
 * Handles the result of a nearby-regions fetch by storing an implicit location built from those
 * regions in the composition, then telling the fragment its data changed. Success and failure both
 * end in an ON_DATASET_CHANGE dispatch, so listeners refresh whether or not a location was stored.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.ComposerEvent;
import com.facebook.location.GeoRegion;
import com.google.common.collect.ImmutableList;

class ComposerFragment$55$1 extends AbstractDisposableFutureCallback {
    final ComposerFragment$55 parent;

    ComposerFragment$55$1(ComposerFragment$55 composerFragment$55) {
        this.parent = composerFragment$55;
    }

    /**
     * The cast assumes the future yields an ImmutableList of GeoRegion; any other type would throw
     * ClassCastException.
     */
    protected final void onSuccessfulResult(Object result) {
        onRegionsFetched((ImmutableList) result);
    }

    private void onRegionsFetched(ImmutableList<GeoRegion> immutableList) {
        // The implicit location is only applied when no location is set on the composition or picked by the user.
        if (!(this.parent.fragment.composerModel.composition.hasLocation() || this.parent.fragment.locationController.getLocationState().isUserSelected())) {
            // The composition and the model are each rebuilt through their builders, and the new
            // model replaces the fragment's reference.
            this.parent.fragment.composerModel = this.parent.fragment.composerModel.toBuilder().setComposition(this.parent.fragment.composerModel.composition.toBuilder().setImplicitLoc(GeoRegion.createImplicitLocation(immutableList)).build()).build();
        }
        ComposerFragment.dispatchComposerEvent(this.parent.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }

    protected final void onNonCancellationFailure(Throwable throwable) {
        ComposerFragment.dispatchComposerEvent(this.parent.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
