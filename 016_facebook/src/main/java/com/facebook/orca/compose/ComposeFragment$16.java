/*
 * Completion callback for the location request. Both outcomes clear the fragment's locationFuture
 * first, so the fragment no longer sees a request in flight. Then it either sends the location or
 * runs the failure handler.
 */
package com.facebook.orca.compose;

import android.location.Location;

import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.FutureCallback;

class ComposeFragment$16
  implements FutureCallback<OperationResult>
{
  final ComposeFragment fragment;

  ComposeFragment$16(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(OperationResult result)
  {
    this.fragment.locationFuture = null;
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
