/*
 * Progress listener for a service operation: each progress result is read as a Location and passed
 * to the fragment's location update handler.
 */
package com.facebook.orca.compose;

import android.location.Location;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;

class ComposeFragment$18 extends BlueServiceOperationFactory.OnProgressListener {
    final ComposeFragment fragment;

    ComposeFragment$18(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    public final void onOperationProgress(OperationResult operationResult) {
        // The result data must be a Location, or null, for this cast to succeed.
        ComposeFragment.onLocationUpdated(this.fragment, (Location) operationResult.getResultData());
    }
}
