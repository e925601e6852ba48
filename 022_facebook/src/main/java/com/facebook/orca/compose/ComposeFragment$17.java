package com.facebook.orca.compose;

import android.location.Location;

import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.FutureCallback;

class ComposeFragment$17
  implements FutureCallback<OperationResult>
{
  final ComposeFragment fragment;

  ComposeFragment$17(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public void onSuccess(OperationResult paramOperationResult)
  {
    // The pending operation is cleared first on both paths, so it never stays set after the
    // operation has finished.
    this.fragment.locationFuture = null;
    Location localLocation = (Location)paramOperationResult.getResultData();
    ComposeFragment.sendLocation(this.fragment, localLocation);
  }

  @Override
  public void onFailure(Throwable paramThrowable)
  {
    this.fragment.locationFuture = null;
    this.fragment.onLocationFailed();
  }
}
