/*
 * Routes media tray popup clicks to the compose fragment. Tapping an item opens it for editing,
 * and its send button sends that item directly. The gallery entry opens the media picker on the
 * gallery source.
 */
package com.facebook.orca.compose;

import com.facebook.orca.media.picking.PickMediaSource;
import com.facebook.ui.media.attachments.MediaResource;

class ComposeFragment$19
  implements MediaTrayPopup$MediaTrayPopupClickListener
{
  final ComposeFragment fragment;

  ComposeFragment$19(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onMediaClicked(MediaResource resource)
  {
    ComposeFragment.editMediaTrayItem(this.fragment, resource);
  }

  @Override
  public void onMediaSendClicked(MediaResource resource)
  {
    ComposeFragment.sendMediaTrayItem(this.fragment, resource);
  }

  @Override
  public void onGalleryClicked()
  {
    ComposeFragment.showMediaPicker(this.fragment, PickMediaSource.GALLERY);
  }
}
