/*
 * Handles the final result of a location fetch: either way the location progress indicator is
 * hidden first, then success passes the returned Location to the fragment and failure reports the
 * fetch as failed.
 */
package com.facebook.orca.compose;

import android.location.Location;

import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.FutureCallback;

class ComposeFragment$19 implements FutureCallback<OperationResult> {
    final ComposeFragment fragment;

    ComposeFragment$19(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    @Override
    public void onSuccess(OperationResult result) {
        onLocationResult(result);
    }

    private void onLocationResult(OperationResult operationResult) {
        ComposeFragment.hideLocationProgress(this.fragment);
        // The result data must hold a Location, or null, for the cast to pass.
        Location location = (Location) operationResult.getResultData();
        ComposeFragment.onLocationReceived(this.fragment, location);
    }

    @Override
    public void onFailure(Throwable throwable) {
        ComposeFragment.hideLocationProgress(this.fragment);
        this.fragment.onLocationFetchFailed();
    }
}
