/*
 * Handles the result of the string-loading future on the waiting screen: success closes the
 * activity, and failure replaces the spinner with the tappable error view and logs the failure,
 * with internal builds also showing a toast and writing an error log that includes the throwable.
 */
package com.facebook.resources.impl;

import android.view.View;

import com.facebook.debug.log.BLog;
import com.facebook.ui.toaster.ToastBuilder;
import com.google.common.util.concurrent.FutureCallback;

class WaitingForStringsActivity$2 implements FutureCallback<Void> {
    final WaitingForStringsActivity activity;

    WaitingForStringsActivity$2(WaitingForStringsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void result) {
        this.activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {
        // Runs on the UI-thread executor that loadStrings passes in, so touching views here is
        // allowed.
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.errorView.setVisibility(View.VISIBLE);
        this.activity.resourcesLogger.onStringsFetchFailed();
        // Only internal builds show the raw throwable in a toast; other builds show just the error
        // view.
        if (this.activity.isInternalBuild.get().booleanValue()) {
            this.activity.toasterProvider.get().show(new ToastBuilder("Internal build only: Could not fetch strings from server: " + t));
            BLog.error(WaitingForStringsActivity.TAG, "Could not fetch strings from server: ", t);
        }
    }
}
