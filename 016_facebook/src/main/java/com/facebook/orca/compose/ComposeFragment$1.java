/*
 * Forwards media picker dialog events to the compose fragment. A picked list goes to the
 * fragment's shared picked-media handler. Cancel and dismiss each call their own fragment method
 * and carry no data.
 */
package com.facebook.orca.compose;

import com.facebook.orca.media.picking.PickMediaDialogFragment$Listener;
import com.facebook.ui.media.attachments.MediaResource;

import java.util.List;

class ComposeFragment$1
  implements PickMediaDialogFragment$Listener
{
  final ComposeFragment fragment;

  ComposeFragment$1(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onMediaPicked(List<MediaResource> resources)
  {
    ComposeFragment.handlePickedMedia(this.fragment, resources);
  }

  @Override
  public void onCancel()
  {
    this.fragment.handlePickMediaCancel();
  }

  @Override
  public void onDismiss()
  {
    this.fragment.handlePickMediaDismiss();
  }
}
