/*
 * Finishes loading a place's page information. On success it builds a tagged place from the page's
 * name and coordinates and applies it to the fragment. It then refreshes the location views,
 * announces a dataset change and finishes the async task.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.ComposerEvent;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.pages.identity.protocol.graphql.PageInformationDataModels$PageInformationDataModel;

class ComposerFragment$32 extends AbstractDisposableFutureCallback<PageInformationDataModels$PageInformationDataModel> {
    final ComposerFragment fragment;
    final FacebookPlace place;

    ComposerFragment$32(ComposerFragment fragment, FacebookPlace facebookPlace) {
        this.fragment = fragment;
        this.place = facebookPlace;
    }


    protected void onNonCancellationFailure(Throwable throwable) {
        // A failure is reported as a load failure only when the model requires a place. Otherwise
        // loading simply continues without the place.
        if (this.fragment.composerModel.placeRequired) {
            ComposerFragment.reportLoadFailure(this.fragment, throwable, "Failed to get place name.");
        } else {
            this.fragment.onAsyncTaskFinished();
        }
    }

    protected void onSuccessfulResult(PageInformationDataModels$PageInformationDataModel result) {
        // The page id comes from the captured place, and the name and coordinates come from the
        // result; the remaining fields are null or 0.
        this.fragment.composerModel.composition.setTaggedPlace(new FacebookPlace(this.place.mPageId, result.getName(), null, result.getLocation().getLatitude(), result.getLocation().getLongitude(), 0, null));
        // applyPlace reads back the place just stored, so setTaggedPlace must run first.
        ComposerFragment.applyPlace(this.fragment, this.fragment.composerModel.composition.getTaggedPlace());
        this.fragment.refreshLocationViews();
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
        this.fragment.onAsyncTaskFinished();
    }
}
