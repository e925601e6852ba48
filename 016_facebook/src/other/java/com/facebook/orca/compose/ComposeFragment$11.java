/*
 * Callback for preparing a share item. On success the item is stored on the fragment before
 * onShareItemReady runs, so that step can read it. On failure the item is cleared and the hosting
 * activity finishes with result code 0, which is RESULT_CANCELED.
 */
package com.facebook.orca.compose;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.share.model.ShareItem;
import com.google.common.util.concurrent.FutureCallback;

class ComposeFragment$11
  implements FutureCallback<ShareItem>
{
  final ComposeFragment fragment;

  ComposeFragment$11(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(ShareItem item)
  {
    this.fragment.shareItem = item;
    this.fragment.onShareItemReady();
  }

  @Override
  public void onFailure(Throwable throwable)
  {
    this.fragment.shareItem = null;
    Bundle extras = new Bundle();
    extras.putString("extra_error_key", "Failed to upload share");
    // The exception is attached only when present, but the error key is set on every failure.
    if (throwable != null)
      extras.putSerializable("extra_exception_key", throwable);
    this.fragment.getActivity().setResult(0, new Intent().putExtras(extras));
    this.fragment.getActivity().finish();
  }
}
