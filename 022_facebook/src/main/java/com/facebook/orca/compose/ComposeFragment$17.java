/*
 * Callback for a location request. In both outcomes it first clears the fragment's pending
 * location future, then either sends the location or reports the failure.
 */
package com.facebook.orca.compose;

import android.location.Location;

import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.FutureCallback;

class ComposeFragment$17
  implements FutureCallback<OperationResult>
{
  final ComposeFragment fragment;

  ComposeFragment$17(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(OperationResult result)
  {
    // The future is cleared before sending, so the fragment no longer sees a request in flight
    // while the location goes out.
    this.fragment.locationFuture = null;
    // The result data must be a Location, or the cast throws ClassCastException.
    Location location = (Location)result.getResultData();
    ComposeFragment.sendLocation(this.fragment, location);
  }

  @Override
  public void onFailure(Throwable throwable)
  {
    this.fragment.locationFuture = null;
    this.fragment.onLocationFailed();
  }
}
