/*
 * Callback for loading a share item. Success stores the item on the fragment and signals it ready.
 * Failure clears the item, sets a cancelled result with error extras on the host activity and
 * finishes that activity.
 */
package com.facebook.orca.compose;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.share.model.ShareItem;
import com.google.common.util.concurrent.FutureCallback;

class ComposeFragment$12
  implements FutureCallback<ShareItem>
{
  final ComposeFragment fragment;

  ComposeFragment$12(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public void onSuccess(ShareItem paramShareItem)
  {
    this.fragment.shareItem = paramShareItem;
    this.fragment.onShareItemReady();
  }

  @Override
  public void onFailure(Throwable paramThrowable)
  {
    this.fragment.shareItem = null;
    Bundle localBundle = new Bundle();
    localBundle.putString("extra_error_key", "Failed to upload share");
    // A null throwable leaves the exception extra out, while the error text is always included.
    if (paramThrowable != null)
      localBundle.putSerializable("extra_exception_key", paramThrowable);
    // Result code 0 is Activity.RESULT_CANCELED. The caller can read the error text and, when
    // present, the exception from the extras.
    this.fragment.getHostActivity().setResult(0, new Intent().putExtras(localBundle));
    this.fragment.getHostActivity().finish();
  }
}
