/*
 * Receives the result of an asynchronous media list load. On success the list goes through the
 * same picked-media handler that the picker dialog uses. On failure the fragment shows an error
 * message.
 */
package com.facebook.orca.compose;

import com.facebook.R;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

class ComposeFragment$10
  implements FutureCallback<List<MediaResource>>
{
  final ComposeFragment fragment;

  ComposeFragment$10(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(List<MediaResource> resources)
  {
    ComposeFragment.handlePickedMedia(this.fragment, resources);
  }

  @Override
  public void onFailure(Throwable throwable)
  {
    // The throwable is never shown. Every failure maps to the same generic string resource.
    String message = this.fragment.getResources().getString(R.string.generic_error_message);
    ComposeFragment.showErrorMessage(this.fragment, ComposeFragment.buildErrorMessage(this.fragment, message));
  }
}
