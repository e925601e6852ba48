/*
 * Callback for a page-information lookup about a captured place. On success it rebuilds
 * composerState with a new FacebookPlace and passes that place to access$3500. It then calls
 * onPlaceChanged and dispatches ON_DATASET_CHANGE. On failure, the configuration's failure
 * settings choose between reporting the error and only dispatching a dataset change.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.event.ComposerEvent;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.pages.identity.protocol.graphql.PageInformationDataGraphQLModels$PageInformationDataModel;

class ComposerFragment$61 extends AbstractDisposableFutureCallback {
    final FacebookPlace place;
    final ComposerFragment fragment;

    ComposerFragment$61(ComposerFragment composerFragment, FacebookPlace facebookPlace) {
        this.fragment = composerFragment;
        this.place = facebookPlace;
    }

    protected final void onSuccessfulResult(Object obj) {
        onPageInformationLoaded((PageInformationDataGraphQLModels$PageInformationDataModel) obj);
    }

    protected final void onNonCancellationFailure(Throwable th) {
        // When data failures are fatal, the throwable goes to access$3900 with a fixed message.
        // Otherwise the place is left as it was and only ON_DATASET_CHANGE is sent.
        if (this.fragment.composerState.configuration.getFailureConfig().dataFailuresFatal) {
            ComposerFragment.access$3900(this.fragment, th, "Failed to get place name.");
        } else {
            ComposerFragment.access$3100(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
        }
    }

    private void onPageInformationLoaded(PageInformationDataGraphQLModels$PageInformationDataModel pageInformationDataModel) {
        // Only the page id, name, latitude and longitude come from the inputs; the remaining
        // FacebookPlace arguments are fixed null or 0 values.
        this.fragment.composerState = this.fragment.composerState.toBuilder().setContent(this.fragment.composerState.content.toBuilder().setPlace(new FacebookPlace(this.place.mPageId, pageInformationDataModel.getName(), null, pageInformationDataModel.getLocation().getLatitude(), pageInformationDataModel.getLocation().getLongitude(), 0, null)).build()).build();
        ComposerFragment.access$3500(this.fragment, this.fragment.composerState.content.getPlace());
        this.fragment.onPlaceChanged();
        ComposerFragment.access$3100(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
