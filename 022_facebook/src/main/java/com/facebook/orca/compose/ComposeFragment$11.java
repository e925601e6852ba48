package com.facebook.orca.compose;

import com.facebook.R;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

/**
 * Receives prepared media. Success goes to the same handler as media picked directly.
 */
class ComposeFragment$11
  implements FutureCallback<List<MediaResource>>
{
  final ComposeFragment fragment;

  ComposeFragment$11(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public void onSuccess(List<MediaResource> paramList)
  {
    ComposeFragment.handlePickedMedia(this.fragment, paramList);
  }

  @Override
  public void onFailure(Throwable paramThrowable)
  {
    // Every failure shows the same generic message. The throwable itself is neither shown nor
    // reported.
    String str = this.fragment.getResources().getString(R.string.generic_error_message);
    ComposeFragment.showErrorMessage(this.fragment, ComposeFragment.buildErrorMessage(this.fragment, str));
  }
}
