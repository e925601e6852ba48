/*
 * Listener for the media picker dialog. It hands each picked list to the fragment's picked-media
 * handling, and sends the dismissed and cancelled events to two separate fragment methods, so the
 * two outcomes can be treated differently.
 */
package com.facebook.orca.compose;

import com.facebook.orca.media.picking.PickMediaDialogFragment$Listener;
import com.facebook.ui.media.attachments.MediaResource;

import java.util.List;

class ComposeFragment$1
  implements PickMediaDialogFragment$Listener
{
  final ComposeFragment fragment;

  ComposeFragment$1(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public void onMediaPicked(List<MediaResource> paramList)
  {
    ComposeFragment.handlePickedMedia(this.fragment, paramList);
  }

  @Override
  public void onPickerDismissed()
  {
    this.fragment.onMediaPickerDismissed();
  }

  @Override
  public void onPickerCancelled()
  {
    this.fragment.onMediaPickerCancelled();
  }
}
