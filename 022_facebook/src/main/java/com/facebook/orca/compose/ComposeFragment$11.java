/*
 * Callback for an asynchronous load of a list of media resources. On success the list goes to the
 * fragment's picked-media handling; on failure the fragment shows an error message.
 */
package com.facebook.orca.compose;

import com.facebook.R;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

class ComposeFragment$11
  implements FutureCallback<List<MediaResource>>
{
  final ComposeFragment fragment;

  ComposeFragment$11(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(List<MediaResource> mediaResources)
  {
    ComposeFragment.handlePickedMedia(this.fragment, mediaResources);
  }

  @Override
  public void onFailure(Throwable throwable)
  {
    // The throwable is never passed on. Only the generic localized error text is wrapped by the
    // fragment and displayed.
    String message = this.fragment.getResources().getString(R.string.generic_error_message);
    ComposeFragment.showErrorMessage(this.fragment, ComposeFragment.buildErrorMessage(this.fragment, message));
  }
}
