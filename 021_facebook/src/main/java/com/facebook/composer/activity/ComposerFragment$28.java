/*
 * Completes the app name lookup. A non-empty name is stored in a new app attribution and shown in
 * the attribution view if that view exists.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.google.common.base.Strings;

class ComposerFragment$28 extends AbstractDisposableFutureCallback<String> {
    final ComposerFragment fragment;

    ComposerFragment$28(ComposerFragment fragment) {
        this.fragment = fragment;
    }


    protected void onNonCancellationFailure(Throwable throwable) {
        ComposerFragment.reportLoadFailure(this.fragment, throwable, "Failed to get app name.");
    }

    protected void onSuccessfulResult(String result) {
        // A null or empty name is handled like a failure, with the same message. It returns before
        // onAsyncTaskFinished is called.
        if (Strings.isNullOrEmpty(result)) {
            ComposerFragment.reportLoadFailure(this.fragment, null, "Failed to get app name.");
            return;
        }
        // The app id and signature are copied from the old attribution, so only the name changes.
        this.fragment.composerModel = this.fragment.composerModel.toBuilder().setAppAttribution(new ComposerAppAttribution(this.fragment.composerModel.appAttribution.getAppId(), result, this.fragment.composerModel.appAttribution.getAppSignature())).build();
        if (this.fragment.appAttributionView != null) {
            this.fragment.appAttributionView.setAppName(result);
        }
        this.fragment.onAsyncTaskFinished();
    }
}
