/*
 * Progress listener for a location operation that gives each intermediate location to the
 * fragment.
 */
package com.facebook.orca.compose;

import android.location.Location;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;

class ComposeFragment$16 extends BlueServiceOperationFactory.OnProgressListener
{
  final ComposeFragment fragment;

  ComposeFragment$16(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  public void onProgress(OperationResult paramOperationResult)
  {
    // This runs on every progress report, not only on completion. The result data must be a
    // Location, or the cast throws.
    Location localLocation = (Location)paramOperationResult.getResultData();
    ComposeFragment.updateLocation(this.fragment, localLocation);
  }
}
