/*
 * Handles the app name fetch result by storing the name in the configuration's app attribution,
 * keeping its app id and metadata. It then refreshes the attribution view if one exists and
 * dispatches ON_DATASET_CHANGE. A failed fetch and a null or empty name both go to access$3900
 * with the same message, the empty case without a throwable.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.event.ComposerEvent;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.google.common.base.Strings;

class ComposerFragment$57 extends AbstractDisposableFutureCallback {
    final ComposerFragment fragment;

    ComposerFragment$57(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    protected final void onSuccessfulResult(Object obj) {
        onAppNameFetched((String) obj);
    }

    protected final void onNonCancellationFailure(Throwable th) {
        ComposerFragment.access$3900(this.fragment, th, "Failed to get app name.");
    }

    private void onAppNameFetched(String str) {
        // An empty name is treated like a failure, so the model keeps its previous attribution and
        // no dataset change is dispatched.
        if (Strings.isNullOrEmpty(str)) {
            ComposerFragment.access$3900(this.fragment, null, "Failed to get app name.");
            return;
        }
        // The configuration is rebuilt around a new attribution and the rebuilt data model
        // replaces the fragment's reference.
        this.fragment.dataModel = this.fragment.dataModel.toBuilder().setConfiguration(this.fragment.dataModel.configuration.toBuilder().setAppAttribution(new ComposerAppAttribution(this.fragment.dataModel.configuration.getAppAttribution().getAppId(), str, this.fragment.dataModel.configuration.getAppAttribution().getAppMetadata())).build()).build();
        // The attribution view may not exist, so it is refreshed only when non-null.
        if (this.fragment.attributionView != null) {
            this.fragment.attributionView.refresh();
        }
        ComposerFragment.access$3100(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
    }
}
