/*
 * Progress listener for a service operation whose interim results carry a Location. Each progress
 * update is cast and passed into the fragment's location handling.
 */
package com.facebook.orca.compose;

import android.location.Location;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;

class ComposeFragment$15 extends BlueServiceOperationFactory.OnProgressListener
{
  final ComposeFragment fragment;

  ComposeFragment$15(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  public void onOperationProgress(OperationResult result)
  {
    // This assumes the operation reports Location result data. Any other result type makes the
    // cast throw ClassCastException.
    Location location = (Location)result.getResultData();
    ComposeFragment.updateLocation(this.fragment, location);
  }
}
