/*
 * Handles the result of a geo-region lookup. On success the regions become the composition's geo
 * targeting and a dataset change is announced. On both success and non-cancellation failure, the
 * fragment is told that one async task has finished.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.ComposerEvent;
import com.facebook.location.GeoRegion;
import com.google.common.collect.ImmutableList;

class ComposerFragment$26 extends AbstractDisposableFutureCallback<ImmutableList<GeoRegion>> {
    final ComposerFragment fragment;

    ComposerFragment$26(ComposerFragment fragment) {
        this.fragment = fragment;
    }


    protected void onSuccessfulResult(ImmutableList<GeoRegion> geoRegions) {
        this.fragment.composerModel.composition.setGeoTargeting(GeoRegion.toGeoTargeting(geoRegions));
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
        this.fragment.onAsyncTaskFinished();
    }

    protected void onNonCancellationFailure(Throwable throwable) {
        this.fragment.onAsyncTaskFinished();
    }
}
